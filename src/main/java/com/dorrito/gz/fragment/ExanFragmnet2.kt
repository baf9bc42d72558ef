/*
 * Lists every exam whose type is SIMULATION, together with its problem count, in a two-column
 * grid. initData queries the exam table, counts the problems that share each exam's id and passes
 * the resulting beans to the adapter created in initView. onResume only redraws them.
 */
package com.dorrito.gz.fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.crush.greendao.ExamTableDao
import com.crush.greendao.Problemtable2Dao
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.dorrito.common.base.BaseFragment
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.gz.R
import com.dorrito.gz.adapter.ExamAdapter
import com.dorrito.gz.data.ExamBean

class ExanFragmnet2 : BaseFragment() {
    private var list: MutableList<ExamBean> = mutableListOf<ExamBean>()
    private lateinit var mAdapter: ExamAdapter

    override fun getLayoutId(): Int {
        return R.layout.base_list_layout
    }

    override fun initView() {
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "进阶考试"
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).visibility = View.GONE
        mAdapter = ExamAdapter(mutableListOf())
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter

        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
    }

    override fun initData() {
        // A fresh list on each run keeps repeated initData calls from duplicating exams.
        list = mutableListOf()
        val examTableDao = ThirdLibManager.getGreenDaoSession().examTableDao
        val problemDao = ThirdLibManager.getGreenDaoSession().problemtable2Dao

        examTableDao.queryBuilder().where(ExamTableDao.Properties.Type.eq("SIMULATION")).list()
            .forEach {
                val problemList = problemDao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(it.id)).list()

                // The exam id is narrowed to Int for the bean, which also takes the title and the
                // number of matching problems.
                list.add(ExamBean(it.id.toInt(),it.title,problemList.size))
            }

        mAdapter.setNewData(list)
    }

    override fun initLiveDataBus() {

    }

    override fun onResume() {
        super.onResume()
        mAdapter.notifyDataSetChanged()
    }

    override fun setListener() {
        requireView().findViewById<CommonTitleBar>(R.id.titleBar)
            .getLeftImageButton().setOnClickListener {


            }
    }
}
