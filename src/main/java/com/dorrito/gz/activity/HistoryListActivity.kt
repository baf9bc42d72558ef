/*
 * Lists every exam of type "HISTORY" in a RecyclerView, with its answered and total question
 * counts and a people figure. initView attaches an empty HistoryAdapter. initData then queries the
 * database for each exam, builds one HistoryBean per exam and hands the whole list to the adapter
 * with setNewData.
 */
package com.dorrito.gz.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.crush.greendao.ExamTableDao
import com.crush.greendao.Problemtable2Dao
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.gz.R
import com.dorrito.gz.adapter.HistoryAdapter
import com.dorrito.gz.data.HistoryBean

import kotlinx.android.synthetic.main.base_list_layout.*

class HistoryListActivity : BaseActivity() {

    // Filled once by initData, with one entry per HISTORY exam in query order.
    private val list = mutableListOf<HistoryBean>()

    override fun getLayoutId(): Int {
        return R.layout.base_list_layout
    }

    private lateinit var mAdapter:HistoryAdapter

    override fun initView() {
        titleBar.centerTextView.text="通关密卷"
        mAdapter = HistoryAdapter(arrayListOf())
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        val dao = ThirdLibManager.getGreenDaoSession().examTableDao
        val problemtable2Dao = ThirdLibManager.getGreenDaoSession().problemtable2Dao
        dao.queryBuilder().where(ExamTableDao.Properties.Type.eq("HISTORY")).list().forEach {
            // Two queries per exam: all of its questions, then only those whose UserAnswer is
            // still null.
            val problems = problemtable2Dao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(it.id)).list()
            val unanswered = problemtable2Dao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(it.id), Problemtable2Dao.Properties.UserAnswer.isNull).list()
            // unanswered holds the problems with no answer yet, so total - unansweredCount passed to
            // HistoryBean is the number answered.
            val total = problems.size
            val unansweredCount = unanswered.size
            // Starts at 1390 minus the exam id, so id 3 gives 1387. Ids 15 to 18 are then replaced
            // by the fixed values below.
            var people = 1390 - it.id.toInt()
            if(it.id.toInt()==15){
                people=1301
            }
            if(it.id.toInt()==16){
                people=1111
            }
            if(it.id.toInt()==17){
                people=1241
            }
            if(it.id.toInt()==18){
                people=1249
            }
            // The exam id is narrowed to Int. HistoryExerciseActivity uses it to query questions
            // by ExamId and to build its saved-page key.
            list.add(HistoryBean(it.id.toInt(),it.title,total-unansweredCount,total,people))
        }
        mAdapter.setNewData(list)
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
    }

    override fun initLiveDataBus() {

    }

}
