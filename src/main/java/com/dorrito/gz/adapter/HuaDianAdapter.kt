/*
 * Fixes the row layout for a list of HuaDetailsBean2.DataBean items; binding of each row is left
 * entirely to subclasses, which must fill every view.
 */
package com.dorrito.gz.adapter

import android.content.Context

import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.common.bean.HuaDetailsBean2
import com.dorrito.gz.R

abstract class HuaDianAdapter(private val context: Context) : BaseRecyclerAdapter<HuaDetailsBean2.DataBean>(context) {

    abstract override fun onBindView(holder: BaseRecyclerHolder, position: Int)

    override fun getItemLayoutId(): Int = R.layout.item_huadian


}
