package com.dorrito.gz.activity

import com.dorrito.common.base.BaseActivity
import com.dorrito.common.util.image.GlideImageLoader
import com.dorrito.gz.R
import com.dorrito.gz.data.ChanDiBean

import kotlinx.android.synthetic.main.all_detail_layout2.*

/**
 * One origin-supply item (ChanDiFragment): picture, title, origin, amount and price.
 */
class AllDetailActivity2 : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.all_detail_layout2

    override fun initView() {
        titleBar.leftImageButton.setOnClickListener { finish() }
    }

    override fun initData() {
        // ChanDiFragment puts the Parcelable ChanDiBean under "data" in a Bundle stored as "Bundle".
        val data = intent.getBundleExtra("Bundle")!!.getParcelable<ChanDiBean>("data")!!
        titleBar.centerTextView.text = data.title
        GlideImageLoader.create(mImageView).loadImageForColorPlaceholder(data.picUrl)
        tvTitle.text = data.title
        tv_origin.text = "产地：" + data.origin
        tv_amount.text = "供应量：" + data.amount
        tv_price.text = "价格：" + data.price
    }
}
