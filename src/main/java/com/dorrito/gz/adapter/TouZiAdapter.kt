/*
 * Fixes the row layout to item_touzi for nullable JieZhiInfo map-data items and leaves binding
 * abstract, so each concrete subclass writes its own onBindView and must cope with null items.
 */
package com.dorrito.gz.adapter

import android.content.Context
import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.common.bean.JieZhiInfo
import com.dorrito.gz.R

abstract class TouZiAdapter(private val context: Context) : BaseRecyclerAdapter<JieZhiInfo.ResultListBean.MapDataBean?>(context) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_touzi
    }

    abstract override fun onBindView(holder: BaseRecyclerHolder, position: Int)
}
