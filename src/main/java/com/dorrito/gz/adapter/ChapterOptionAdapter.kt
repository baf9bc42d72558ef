/*
 * Renders the answer options of one quiz question with BaseQuickAdapter: each row shows the option
 * value and its text, and the value badge is styled by question type and selection state.
 * Single-choice and true/false questions get a circle badge and every other type a square one; a
 * selected option gets white text on the filled shape, an unselected one base-colored text on the
 * plain shape.
 */
package com.dorrito.gz.adapter

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrito.gz.R
import com.dorrito.gz.data.OptionData

class ChapterOptionAdapter(list: MutableList<OptionData>) : BaseQuickAdapter<OptionData, BaseViewHolder>(
    R.layout.chapter_option_item, list
) {
    override fun convert(helper: BaseViewHolder, item: OptionData) {
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        val tvValue = helper.getView<TextView>(R.id.tvValue)
        val tvAnswer = helper.getView<TextView>(R.id.tvAnswer)
        // The position is looked up when the click happens rather than captured at bind time, so
        // it stays correct after items move.
        clItem.setOnClickListener {
            this.setOnItemClick(clItem, getItemPosition(item))
        }

        // The check runs per item, so options of different types in one list each get their own
        // shape.
        if (item.type == "单选题" || item.type.contains("判断题")) {
            if (item.isSelect) {
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvValue.setBackgroundResource(R.drawable.shape_circle_select)
            } else {
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.base_color))
                tvValue.setBackgroundResource(R.drawable.shape_circle_normal)
            }
        } else {
            if (item.isSelect) {
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvValue.setBackgroundResource(R.drawable.shape_square_select)
            } else {
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.base_color))
                tvValue.setBackgroundResource(R.drawable.shape_square_normal)
            }
        }

        tvValue.text = item.value
        tvAnswer.text = item.answer
    }

}
