/*
 * Binds HotBean3 items to rows with three cover images, a title and a time, and opens
 * ProjectSchoolDetailActivity with the tapped item.
 */
package com.dorrito.gz.adapter

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.common.util.image.GlideImageLoader
import com.dorrito.common.view.RoundCornerImageView
import com.dorrito.gz.R
import com.dorrito.gz.activity.ProjectSchoolDetailActivity
import com.dorrito.gz.data.HotBean3

class HotAdapter(private val context: Context) : BaseRecyclerAdapter<HotBean3>(context) {

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val mData = getDatas()[position]
        val clItem: ConstraintLayout = holder.getView(R.id.clItem)
        val mImageView1 = holder.getView<RoundCornerImageView>(R.id.mImageView1)
        val mImageView2 = holder.getView<RoundCornerImageView>(R.id.mImageView2)
        val mImageView3 = holder.getView<RoundCornerImageView>(R.id.mImageView3)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        GlideImageLoader.create(mImageView1).loadImageForColorPlaceholder(mData.cover1)
        GlideImageLoader.create(mImageView2).loadImageForColorPlaceholder(mData.cover2)
        GlideImageLoader.create(mImageView3).loadImageForColorPlaceholder(mData.cover3)

        tvTitle.text = mData.title
        // The label is a fixed prefix plus three spaces before the time, so a time of "10:30"
        // shows as the prefix, the spaces, then "10:30".
        tvTime.text = "好帮手   " + mData.time
        clItem.setOnClickListener {
            // The adapter's context starts the activity, so it should be an Activity; an
            // application context would need the new-task flag.
            val intent = Intent(context, ProjectSchoolDetailActivity::class.java)
            // The whole item goes into the "data" extra, so HotBean3 must be Serializable or
            // Parcelable for putExtra to accept it.
            intent.putExtra("data", mData)
            context.startActivity(intent)
        }
    }


    override fun getItemLayoutId(): Int = R.layout.project_school_item2

}
