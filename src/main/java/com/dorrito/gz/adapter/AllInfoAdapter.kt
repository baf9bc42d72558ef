/*
 * Fixes the row layout for a list of AllZhiJzBean items and leaves all binding to subclasses.
 */
package com.dorrito.gz.adapter

import android.content.Context

import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.gz.R
import com.dorrito.gz.data.AllZhiJzBean

abstract class AllInfoAdapter(private val context: Context) : BaseRecyclerAdapter<AllZhiJzBean>(context) {

    /**
     * Each concrete subclass must fill every row view itself.
     */
    abstract override fun onBindView(holder: BaseRecyclerHolder, position: Int)

    override fun getItemLayoutId(): Int = R.layout.project_school_item


}
