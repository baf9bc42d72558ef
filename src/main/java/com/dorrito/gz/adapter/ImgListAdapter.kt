/*
 * Fixes the row layout for a list of ImgListBean items; binding of each row is left entirely to
 * subclasses.
 */
package com.dorrito.gz.adapter

import android.content.Context

import com.dorrito.common.base.BaseRecyclerAdapter
import com.dorrito.common.base.BaseRecyclerHolder
import com.dorrito.gz.R
import com.dorrito.gz.data.ImgListBean

abstract class ImgListAdapter(private val context: Context) : BaseRecyclerAdapter<ImgListBean>(context) {

    abstract override fun onBindView(holder: BaseRecyclerHolder, position: Int)

    override fun getItemLayoutId(): Int = R.layout.item_img_list


}
