/*
 * Fixes the row layout to item_touzi, the same layout TouZiAdapter uses, for nullable
 * YouHuiKuaiQiangBean.DataBean items. onBindView stays abstract, so a subclass must fill it in.
 */
package com.dorrito.gz.adapter

import android.content.Context
import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.gz.R
import com.dorrito.gz.data.YouHuiKuaiQiangBean

abstract class YouHuiKuaiQiangAdapter(private val context: Context) : BaseRecyclerAdapter<YouHuiKuaiQiangBean.DataBean?>(context) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_touzi
    }

    abstract override fun onBindView(holder: BaseRecyclerHolder, position: Int)
}
