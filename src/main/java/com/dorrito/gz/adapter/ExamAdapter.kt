package com.dorrito.gz.adapter

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrito.common.util.SPUtils
import com.dorrito.gz.R
import com.dorrito.gz.activity.ExamExerciseActivity
import com.dorrito.gz.data.ExamBean

/**
 * One row per mock exam: title, question count and the last score ExamResultActivity saved under
 * "exam_result_<title>" (read on every bind, so ExamListActivity's redraw on resume shows a new
 * one). A tap opens ExamExerciseActivity with the ExamBean under "data".
 */
class ExamAdapter(list: MutableList<ExamBean>) :
    BaseQuickAdapter<ExamBean, BaseViewHolder>(R.layout.item_practice_layout, list) {

    override fun convert(holder: BaseViewHolder, item: ExamBean) {
        val score = SPUtils.getString(context, "exam_result_" + item.title)
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvContent, "共${item.allTopic}题")
        holder.setText(R.id.tvTime, if (score.isNullOrEmpty()) "未考试" else "成绩：$score")
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, ExamExerciseActivity::class.java).putExtra("data", item))
        }
    }
}
