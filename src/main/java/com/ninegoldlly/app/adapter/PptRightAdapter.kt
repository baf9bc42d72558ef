package com.ninegoldlly.app.adapter

import android.content.Context
import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.bean.JieZhiInfo
import com.dorrito.gz.R

/**
 * Right (product) grid: fixes the item_ppt_right row (clItem, picUrl, tvTitle, clicknum,
 * tv_reserve_price). Binding is left to the callers' anonymous subclasses.
 */
abstract class PptRightAdapter(context: Context) : BaseRecyclerAdapter<JieZhiInfo.ResultListBean.MapDataBean>(context) {
    override fun getItemLayoutId(): Int = R.layout.item_ppt_right
}
