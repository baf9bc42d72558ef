/*
 * Shows a serialized ProjectSchoolData from the "data" extra in the project_school_detail_layout.
 * It loads the cover image with a colour placeholder and sets content, time and title bar text.
 */
package com.dorrito.gz.activity

import com.dorrito.common.base.BaseActivity
import com.dorrito.common.data.ProjectSchoolData
import com.dorrito.common.util.image.GlideImageLoader
import com.dorrito.gz.R

import kotlinx.android.synthetic.main.project_school_detail_layout.*

class ProjectSchoolDetailActivity2 : BaseActivity() {
    override fun getLayoutId(): Int {
      return R.layout.project_school_detail_layout
    }

    override fun initView() {
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // The cast throws when the extra is absent or of another type.
        val data = intent.getSerializableExtra("data") as ProjectSchoolData

        GlideImageLoader.create(mImageView).loadImageForColorPlaceholder(data.cover)
        tvContent.text = data.content
        tvTime.text = data.time
        titleBar.centerTextView.text = data.title
    }
}
