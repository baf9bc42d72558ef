/*
 * Shows a pull-to-refresh list of investors. initView attaches an adapter with an empty list, and
 * initData starts a refresh. The refresh listener then fills the adapter from the shared
 * investorList after half a second.
 */
package com.dorrito.gz.activity

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.data.investorList
import com.dorrito.gz.R
import com.dorrito.gz.adapter.InvestorAdapter
import kotlinx.android.synthetic.main.investor_list_layout.*

/**
 * Description：投资商列表
 */
class InvestorListActivity : BaseActivity() {
    private lateinit var mAdapter: InvestorAdapter
    override fun getLayoutId(): Int {
        return R.layout.investor_list_layout
    }

    override fun initLiveDataBus() {
    }

    override fun initData() {
        // This starts a refresh, which runs the listener set in setListener, so mAdapter must
        // already exist from initView.
        mRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
        mRefreshLayout.setOnRefreshListener {
            // Each refresh replaces the adapter's data with a fresh mutable copy of investorList
            // instead of appending to it. finishRefresh then ends the refresh state.
            Handler().postDelayed({
                mAdapter.setNewData(investorList.toMutableList())
                mRefreshLayout.finishRefresh()
            }, 500)
        }
    }

    override fun initView() {
        mAdapter= InvestorAdapter(ArrayList())
        mRecyclerView.adapter=mAdapter
        //开启动画
        mAdapter.animationEnable = true
        /*
          true 只执行一次 false 一直执行动画
         */
        mAdapter.isAnimationFirstOnly = false
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight)
        mRecyclerView.layoutManager = LinearLayoutManager(this@InvestorListActivity)

    }
}
