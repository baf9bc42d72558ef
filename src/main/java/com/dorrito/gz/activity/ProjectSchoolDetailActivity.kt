/*
 * Shows one item passed as a serialized HotBean3 under the "data" extra. It loads its cover1 image
 * with a colour placeholder and fills content, time and the title bar.
 */
package com.dorrito.gz.activity

import com.dorrito.common.base.BaseActivity
import com.dorrito.common.util.image.GlideImageLoader
import com.dorrito.gz.R
import com.dorrito.gz.data.HotBean3

import kotlinx.android.synthetic.main.project_school_detail_layout.*

class ProjectSchoolDetailActivity : BaseActivity() {
    override fun getLayoutId(): Int {
      return R.layout.project_school_detail_layout
    }

    override fun initView() {
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // The cast throws if the extra is missing or not a HotBean3, so callers must supply one.
        val data = intent.getSerializableExtra("data") as HotBean3

        GlideImageLoader.create(mImageView).loadImageForColorPlaceholder(data.cover1)
        tvContent.text = data.content
        tvTime.text = data.time
        titleBar.centerTextView.text = data.title
    }
}
