/*
 * Shows one news item passed in the launch Intent as a serialized NewsData under "data". Its title
 * fills both the page heading and the title bar.
 */
package com.dorrito.gz.activity

import com.dorrito.common.base.BaseActivity
import com.dorrito.common.data.NewsData
import com.dorrito.gz.R

import kotlinx.android.synthetic.main.project_news_detail_layout.*

class ProjectNewsDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
       return R.layout.project_news_detail_layout
    }

    override fun initView() {
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

        // The cast throws if the extra is missing or of another type.
        val data = intent.getSerializableExtra("data") as NewsData

        tvContent.text = data.content
        tvTime.text = data.time
        tvTitle.text = data.title
        titleBar.centerTextView.text = data.title
    }
}
