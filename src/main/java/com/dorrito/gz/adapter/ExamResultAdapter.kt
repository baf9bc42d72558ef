/*
 * Draws one numbered badge per exam question, colored by answer state. Before submission, set
 * through isSubmit, a badge is filled when the item has any answer and plain when the answer is
 * empty; after submission it shows right or wrong by comparing answers. The flag is read only
 * during binding, so callers must refresh the adapter after changing it.
 */
package com.dorrito.gz.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrito.gz.R
import com.dorrito.gz.data.ExamResultBean

class ExamResultAdapter(list: MutableList<ExamResultBean>) :
    BaseQuickAdapter<ExamResultBean, BaseViewHolder>(R.layout.exam_result_item, list) {

    private var isSubmit: Boolean = false


    override fun convert(helper: BaseViewHolder, item: ExamResultBean) {
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        val tvValue = helper.getView<TextView>(R.id.tvValue)
        clItem.setOnClickListener {
            this.setOnItemClick(clItem, getItemPosition(item))
        }

        tvValue.text = item.index.toString()
        if (isSubmit) {
            // Commas are stripped from the right answer only, so a right answer "A,C" matches a
            // stored "AC" but not a stored "A,C".
            if (item.rightAnswer.replace(",", "") == item.myAnswer) {
                tvValue.setBackgroundResource(R.drawable.shape_circle_right_answer)
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                tvValue.setBackgroundResource(R.drawable.shape_circle_error_answer)
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        } else {
            if (TextUtils.isEmpty(item.myAnswer)) {
                tvValue.setBackgroundResource(R.drawable.shape_circle_normal)
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.base_color))
            } else {
                tvValue.setBackgroundResource(R.drawable.shape_circle_select)
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    /**
     * Only stores the flag; no rows are redrawn until the adapter is notified.
     */
    fun isSubmit(isSubmit: Boolean) {
        this.isSubmit = isSubmit
    }

}
