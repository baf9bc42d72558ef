package com.dorrito.gz.adapter

import android.content.Context

import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.gz.R
import com.dorrito.gz.data.ChanDiBean

/**
 * Shares the item_casht layout with CashtAdapter. Subclasses bind ChanDiBean rows onto its views.
 */
abstract class ChanDiAdapter(private val context: Context) : BaseRecyclerAdapter<ChanDiBean>(context) {

    abstract override fun onBindView(holder: BaseRecyclerHolder, position: Int)

    override fun getItemLayoutId(): Int = R.layout.item_casht


}
