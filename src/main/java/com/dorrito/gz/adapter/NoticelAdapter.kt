/*
 * Binds notice rows from a list of ProjectSchoolData. Each row shows the item's title, content and
 * time, and a tap opens ProjectSchoolDetailActivity2 with the whole item passed along. The base
 * adapter holds the list in mDatas and calls onBindView for each visible position.
 */
package com.dorrito.gz.adapter

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.common.data.ProjectSchoolData
import com.dorrito.gz.R
import com.dorrito.gz.activity.ProjectSchoolDetailActivity2

class NoticelAdapter(private val context: Context) :
    BaseRecyclerAdapter<ProjectSchoolData>(context) {


    override fun getItemLayoutId(): Int {
        return R.layout.notice_item
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val bean = mDatas[position]
        val clItem = holder.getView<LinearLayout>(R.id.clItem)
        val tvTitle = holder.getView<TextView>(com.huaqihuoyuanlfllyxx.app.R.id.tvTitle)
        val tvContent = holder.getView<TextView>(com.huaqihuoyuanlfllyxx.app.R.id.tvContent)
        val tvTime = holder.getView<TextView>(com.huaqihuoyuanlfllyxx.app.R.id.tvTime)
        tvTitle.text = bean.title
        tvContent.text = bean.content
        tvTime.text = bean.time

        // The listener is set again on every bind, so a recycled row always opens the item it now
        // shows rather than one it showed earlier.
        clItem.setOnClickListener {
            val intent = Intent(context,ProjectSchoolDetailActivity2::class.java)
            intent.putExtra("data",bean)
            context.startActivity(intent)

        }
    }


}
