package com.dorrito.gz.adapter

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrito.gz.R
import com.dorrito.gz.activity.ChapterExerciseActivity
import com.dorrito.gz.data.ChapterBean

/**
 * One row per chapter: title, answered/total questions and how many practised it. A tap opens
 * ChapterExerciseActivity with the ChapterBean under "data".
 */
class ChapterAdapter(list: MutableList<ChapterBean>) :
    BaseQuickAdapter<ChapterBean, BaseViewHolder>(R.layout.item_practice_layout, list) {

    override fun convert(holder: BaseViewHolder, item: ChapterBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvContent, "已完成 ${item.finishTopic}/${item.allTopic}")
        holder.setText(R.id.tvTime, "${item.people}人已练习")
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, ChapterExerciseActivity::class.java).putExtra("data", item))
        }
    }
}
