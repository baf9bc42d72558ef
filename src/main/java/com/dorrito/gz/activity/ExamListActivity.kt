/*
 * Lists the simulation exams stored in the local database, each shown with its question count.
 * initData reads all exams whose type is SIMULATION and counts each exam's questions by exam id.
 * It then hands the resulting ExamBean list to the adapter, which the RecyclerView set up in
 * initView displays.
 */
package com.dorrito.gz.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.crush.greendao.ExamTableDao
import com.crush.greendao.Problemtable2Dao
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.gz.R
import com.dorrito.gz.adapter.ExamAdapter
import com.dorrito.gz.data.ExamBean

import kotlinx.android.synthetic.main.base_list_layout.*

class ExamListActivity : BaseActivity() {

    private lateinit var mAdapter: ExamAdapter
    private var list: MutableList<ExamBean> = arrayListOf()

    override fun getLayoutId() = R.layout.base_list_layout

    override fun initLiveDataBus() {

    }

    override fun initView() {

        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.centerTextView.text = "进阶之路"

        // Starts empty; initData replaces the data through setNewData.
        mAdapter = ExamAdapter(arrayListOf())
        mRecyclerView.adapter = mAdapter

        mRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        // Builds a fresh list on each call, so repeated loads do not append duplicates.
        list = arrayListOf()
        val examTableDao = ThirdLibManager.getGreenDaoSession().examTableDao
        val problemtable2Dao = ThirdLibManager.getGreenDaoSession().problemtable2Dao
        val examList =
            examTableDao.queryBuilder().where(ExamTableDao.Properties.Type.eq("SIMULATION"))
                .list()
        for (e in examList) {

            // Loads the whole question list only to read its size.
            val questionList =
                problemtable2Dao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(e.id))
                    .list()
            val questionCount = questionList.size

            // The id is converted with toInt; the exercise screen later queries questions by this
            // id.
            list.add(ExamBean(e.id.toInt(), e.title, questionCount))
        }

        mAdapter.setNewData(list)
    }

    override fun onResume() {
        super.onResume()
        // Redraws the rows on each return to the screen without querying the database again.
        mAdapter.notifyDataSetChanged()
    }

    override fun setListener() {
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.leftImageButton.setOnClickListener { finish() }
    }
}
