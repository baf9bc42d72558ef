/*
 * Shows the notices from DataManager.getNotice in a NoticelAdapter list. initView creates and
 * attaches the adapter, and initData fills it through updateData.
 */
package com.dorrito.gz.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrito.common.base.BaseFragment
import com.dorrito.common.data.DataManager
import com.dorrito.gz.R
import com.dorrito.gz.adapter.NoticelAdapter

class NoticeFragment : BaseFragment() {


    private lateinit var mAdapter: NoticelAdapter

    override fun getLayoutId(): Int {
        return R.layout.layout_notice
    }

    override fun initView() {
        // The !! throws if the fragment has no activity, so initView must run while attached.
        // mAdapter is lateinit, so calling initData before initView would throw.
        mAdapter= activity?.let { NoticelAdapter(it) }!!
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager=LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter=mAdapter
    }

    override fun initData() {
        mAdapter.updateData(DataManager.getNotice())
    }

    override fun setListener() {
    }

}
