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

/**
 * Lists exam records of type "HISTORY" from the greenDAO session, each with problem counts and a
 * derived number.
 */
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

        // If no exam has this type, the adapter is given an empty list.
        var list2 = mExamTableDao.queryBuilder().where(ExamTableDao.Properties.Type.eq("HISTORY")).list()

        list2.forEach {
            val mProblemtableDao1 =
                mProblemtableDao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(it.id)).list()
            val mProblemtableDao2 =
                mProblemtableDao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(it.id), Problemtable2Dao.Properties.UserAnswer.isNull).list()

            var completeNum = 0
            var wrongNum = 0

            completeNum += mProblemtableDao1.size
            wrongNum += mProblemtableDao2.size

            // Derived default: exam id 10 gives 1390 - 30 = 1360. Ids 50 to 54 are replaced by the
            // fixed values below.
            var id=1390-it.id.toInt()*3

            if (it.id.toInt()==50){
                id=1321
            }

            if (it.id.toInt()==51){
                id=1311
            }

            if (it.id.toInt()==52){
                id=1341
            }
            if (it.id.toInt()==53){
                id=1349
            }

            if (it.id.toInt()==54){
                id=1249
            }
            // The third argument is completeNum minus wrongNum, both taken from the queries above.
            list.add(HistoryBean(it.id.toInt(), it.title,  completeNum - wrongNum , completeNum,id))
        }
        mAdapter.setNewData(list)
    }



    override fun initLiveDataBus() {

    }

    override fun setListener() {

        view!!.findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener {

        }
    }



}
