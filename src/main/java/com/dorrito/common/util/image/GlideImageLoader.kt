package com.dorrito.common.util.image

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorrito.common.R

/** Loads images into one ImageView through Glide. */
class GlideImageLoader private constructor(private val imageView: ImageView) {

    /** Round avatar; the default avatar shows while loading and when the load fails. */
    fun loadCirclePortrait(url: String?) {
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.mipmap.ic_avatar_default)
            .error(R.mipmap.ic_avatar_default)
            .into(imageView)
    }

    /** Cropped picture over a plain grey placeholder. */
    fun loadImageForColorPlaceholder(url: String?) {
        Glide.with(imageView)
            .load(url)
            .centerCrop()
            .placeholder(ColorDrawable(PLACEHOLDER_COLOR))
            .into(imageView)
    }

    companion object {
        private const val PLACEHOLDER_COLOR = 0xFFEEEEEE.toInt()

        fun create(imageView: ImageView): GlideImageLoader = GlideImageLoader(imageView)
    }
}
