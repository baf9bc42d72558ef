/*
 * Binds HotBean items to rows with one cover image, title, content and time, and opens
 * ProjectSchoolDetailActivity with the tapped item, the same screen HotAdapter opens for HotBean3.
 */
package com.dorrito.gz.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.common.util.image.GlideImageLoader
import com.dorrito.gz.R
import com.dorrito.gz.activity.ProjectSchoolDetailActivity
import com.dorrito.gz.data.HotBean

class NewAdapter(private val context: Context) : BaseRecyclerAdapter<HotBean>(context) {

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val mData=getDatas()[position]
        val clItem: ConstraintLayout =holder.getView(R.id.clItem)
        val mImageView = holder.getView<ImageView>(R.id.mImageView)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        // The cover goes through the same image loader call HotAdapter uses for its three covers.
        GlideImageLoader.create(mImageView).loadImageForColorPlaceholder(mData.cover)

        tvTitle.text=mData.title
        tvContent.text=mData.content
        tvTime.text=mData.time
        clItem.setOnClickListener {
            val intent =Intent(context,ProjectSchoolDetailActivity::class.java)
            // The item is passed under the same "data" key HotAdapter uses, so HotBean must
            // likewise be Serializable or Parcelable.
            intent.putExtra("data",mData)
            context.startActivity(intent)
        }
    }

    /**
     * AllInfoAdapter inflates this same row layout.
     */
    override fun getItemLayoutId(): Int = R.layout.project_school_item

}
