/*
 * Binds VideoData rows the same way VideoAdapter does but inflates item_video_layout4. That layout
 * must declare the same view ids: rl_root as a LinearLayout, iv_video as a RoundCornerImageView,
 * and the title, play time and content text views.
 */
package com.dorrito.gz.adapter

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.common.data.VideoData
import com.dorrito.common.util.image.GlideImageLoader
import com.dorrito.common.view.RoundCornerImageView
import com.dorrito.gz.R
import com.dorrito.gz.activity.VideoDetailActivity2

class VideoAdapter4(private val context: Context) : BaseRecyclerAdapter<VideoData>(context) {

    override fun getItemLayoutId(): Int {
        return R.layout.item_video_layout4
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val bean = mDatas[position]
        val rlRoot = holder.getView<LinearLayout>(R.id.rl_root)
        val ivVideo = holder.getView<RoundCornerImageView>(R.id.iv_video)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvPlayTime = holder.getView<TextView>(R.id.tv_play_time)
        val tvContent = holder.getView<TextView>(com.huaqihuoyuanlfllyxx.app.R.id.tvContent)


        GlideImageLoader.create(ivVideo)
                .loadImageForColorPlaceholder(bean.cover)
        tvTitle.text = bean.title
        tvContent.text = bean.content
        tvPlayTime.text = bean.time

        // A tap sends the whole VideoData to VideoDetailActivity2 under key data. The listener is
        // replaced on each bind, so a recycled row opens the item it currently shows.
        rlRoot.setOnClickListener {
            val intent = Intent(context,VideoDetailActivity2::class.java)
            intent.putExtra("data",bean)
            context.startActivity(intent)

        }

    }


}
