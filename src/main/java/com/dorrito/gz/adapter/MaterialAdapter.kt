/*
 * Binds ProjectSchoolData items to text-only rows of title, content and time, and opens
 * ProjectSchoolDetailActivity3 with the tapped item.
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
import com.dorrito.gz.activity.ProjectSchoolDetailActivity3

class MaterialAdapter(private val context: Context) : BaseRecyclerAdapter<ProjectSchoolData>(context) {

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val mData = getDatas()[position]
        val clItem: LinearLayout = holder.getView(R.id.clItem)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        tvTitle.text = mData.title
        tvContent.text = mData.content
        tvTime.text = mData.time
        // The whole item travels in the "data" extra, so ProjectSchoolData must be Serializable or
        // Parcelable, and the adapter's context must be able to start an activity.
        clItem.setOnClickListener {
            val intent = Intent(context, ProjectSchoolDetailActivity3::class.java)
            intent.putExtra("data", mData)
            context.startActivity(intent)
        }
    }

    override fun getItemLayoutId(): Int = R.layout.material_item


}
