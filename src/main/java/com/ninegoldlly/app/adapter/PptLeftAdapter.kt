package com.ninegoldlly.app.adapter

import android.content.Context
import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.gz.R
import com.dorrito.gz.data.LeftListBean

/**
 * Left (category) list: fixes the item_ppt_left row, whose one TextView is tvTitle. Binding is
 * left to the callers' anonymous subclasses.
 */
abstract class PptLeftAdapter(context: Context) : BaseRecyclerAdapter<LeftListBean>(context) {
    override fun getItemLayoutId(): Int = R.layout.item_ppt_left
}
