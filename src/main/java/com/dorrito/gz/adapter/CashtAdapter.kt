/*
 * Fixes the row layout for a list of AllZhiJzBean items and leaves all binding to subclasses.
 */
package com.dorrito.gz.adapter

import android.content.Context

import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.gz.R
import com.dorrito.gz.data.AllZhiJzBean

abstract class CashtAdapter(private val context: Context) : BaseRecyclerAdapter<AllZhiJzBean>(context) {

    abstract override fun onBindView(holder: BaseRecyclerHolder, position: Int)

    /**
     * ChanDiAdapter inflates this same row layout for a different item type.
     */
    override fun getItemLayoutId(): Int = R.layout.item_casht


}
