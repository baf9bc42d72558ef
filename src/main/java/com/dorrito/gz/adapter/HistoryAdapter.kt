package com.dorrito.gz.adapter

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrito.gz.R
import com.dorrito.gz.activity.HistoryExerciseActivity
import com.dorrito.gz.data.HistoryBean

/**
 * One row per past paper, in the same row as ChapterAdapter. A tap opens HistoryExerciseActivity
 * with the HistoryBean under "data".
 */
class HistoryAdapter(list: MutableList<HistoryBean>) :
    BaseQuickAdapter<HistoryBean, BaseViewHolder>(R.layout.item_practice_layout, list) {

    override fun convert(holder: BaseViewHolder, item: HistoryBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvContent, "已完成 ${item.finishTopic}/${item.allTopic}")
        holder.setText(R.id.tvTime, "${item.people}人已练习")
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, HistoryExerciseActivity::class.java).putExtra("data", item))
        }
    }
}
