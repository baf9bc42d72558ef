/*
 * Shows the list from getHotList3 in a HotAdapter inside a SmartRefreshLayout. initData triggers
 * autoRefresh, and the refresh listener installed by setListener fills the adapter. Only the first
 * refresh is delayed, by 500 ms through a Handler; later refreshes load and finish at once. The
 * title bar's back button finishes the hosting activity.
 */
package com.dorrito.gz.fragment

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.dorrito.common.base.BaseFragment
import com.dorrito.gz.R
import com.dorrito.gz.adapter.HotAdapter
import com.dorrito.gz.data.getHotList3

class InfoFragment : BaseFragment() {

    private lateinit var mAdapter: HotAdapter
    /**
     * Set to false by the first refresh, so only that refresh takes the delayed path.
     */
    var isFrst=true

    override fun getLayoutId(): Int {
        return R.layout.fragment_info
    }

    override fun initView() {
        mAdapter = HotAdapter(requireContext())
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(activity)


        view!!.findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                activity!!.finish()
            }

        })

    }

    override fun initData() {
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefresh()

    }


    override fun setListener() {
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(object:OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (isFrst){
                    isFrst=false
                    // The delayed block uses view?. because the fragment's view may be gone 500 ms
                    // later. The immediate branch uses view!! because it runs inside the listener
                    // callback.
                    Handler().postDelayed({
                        mAdapter.setData(getHotList3())
                        view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
                    },500)
                }else{
                    mAdapter.setData(getHotList3())
                    view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                }

            }

        })
    }

}
