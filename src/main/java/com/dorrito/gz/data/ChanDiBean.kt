/*
 * Carries one origin supply item between screens as a Parcelable. writeToParcel writes the five
 * strings in declaration order, and the Parcel constructor reads them back in that same order, so
 * the two must always change together.
 */
package com.dorrito.gz.data

import android.os.Parcel
import android.os.Parcelable

/**
 * An origin supply item of the asset 产地.json (a JSON array of these), handed to
 * AllDetailActivity2 as a Parcelable.
 */
data class ChanDiBean(
    var title: String = "",
    var origin: String = "",
    var picUrl: String = "",
    var amount: String = "",
    var price: String = ""
) : Parcelable {

    /**
     * A null string read back becomes "", so every field stays non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(origin)
        parcel.writeString(picUrl)
        parcel.writeString(amount)
        parcel.writeString(price)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChanDiBean> {
        override fun createFromParcel(parcel: Parcel): ChanDiBean = ChanDiBean(parcel)

        override fun newArray(size: Int): Array<ChanDiBean?> = arrayOfNulls(size)
    }
}
