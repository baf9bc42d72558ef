/*
 * Lists every exam whose type is "HISTORY" with its answered count, its total problem count and a
 * computed people figure. initView attaches an empty HistoryAdapter to the RecyclerView. initData
 * then queries the GreenDAO session from ThirdLibManager, builds one HistoryBean per exam and
 * hands the finished list to the adapter. mAdapter is lateinit, so initView must run before
 * initData.
 */
package com.dorrito.gz.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crush.greendao.ExamTableDao
import com.crush.greendao.Problemtable2Dao
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.dorrito.common.base.BaseFragment
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.gz.R
import com.dorrito.gz.adapter.HistoryAdapter
import com.dorrito.gz.data.HistoryBean

class ExanFragmnet3 : BaseFragment() {


    private lateinit var mAdapter: HistoryAdapter

    /**
     * Kept as a field and cleared by initData, so a rebuilt view does not list the exams twice.
     */
    private val list = mutableListOf<HistoryBean>()



    override fun getLayoutId(): Int {
        return R.layout.base_list_layout
    }

    override fun initView() {

        view!!.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text="过关秘籍"
        view!!.findViewById<CommonTitleBar>(R.id.titleBar).visibility=View.GONE

        mAdapter=HistoryAdapter(mutableListOf())
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter=mAdapter
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager=LinearLayoutManager(activity)
    }

    override fun initData() {
        list.clear()
        val mExamTableDao = ThirdLibManager.getGreenDaoSession().examTableDao
        val mProblemtableDao = ThirdLibManager.getGreenDaoSession().problemtable2Dao

        // Each exam costs two problem queries: one for all problems with that exam id, and one for
        // those whose UserAnswer is null. A problem counts as answered when its UserAnswer is
        // non-null.
        mExamTableDao.queryBuilder().where(ExamTableDao.Properties.Type.eq("HISTORY")).list().forEach {
            val problemList =
                mProblemtableDao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(it.id)).list()
            val unansweredList =
                mProblemtableDao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(it.id), Problemtable2Dao.Properties.UserAnswer.isNull).list()

            val allNum = problemList.size
            val unansweredNum = unansweredList.size

            // people starts as 1390 minus three times the id, so id 10 gives 1390 - 30 = 1360. Ids
            // 50 to 54 are then overwritten with the fixed values in the checks below.
            var people=1390-it.id.toInt()*3

            if (it.id.toInt()==50){
                people=1321
            }

            if (it.id.toInt()==51){
                people=1311
            }

            if (it.id.toInt()==52){
                people=1341
            }
            if (it.id.toInt()==53){
                people=1349
            }

            if (it.id.toInt()==54){
                people=1249
            }
            // The third argument is allNum minus unansweredNum, both taken from the queries above.
            list.add(HistoryBean(it.id.toInt(), it.title,  allNum - unansweredNum , allNum,people))
        }
        // The adapter is updated once, after the loop, so it receives the complete list in a
        // single call.
        mAdapter.setNewData(list)
    }



    override fun initLiveDataBus() {

    }

    override fun setListener() {

        view!!.findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener {

        }
    }



}
