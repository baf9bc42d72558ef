/*
 * Fixes the row layout to item_remenzhiwu for nullable ReMenZhiWuBean.DataBean items and leaves
 * all binding abstract, so each subclass must write onBindView and handle null items.
 */
package com.dorrito.gz.adapter

import android.content.Context
import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.gz.R
import com.dorrito.gz.data.ReMenZhiWuBean

abstract class ReMenZhiWuAdapter(private val context: Context) : BaseRecyclerAdapter<ReMenZhiWuBean.DataBean?>(context) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_remenzhiwu
    }

    abstract override fun onBindView(holder: BaseRecyclerHolder, position: Int)
}
