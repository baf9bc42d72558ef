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
        // Only exams whose Type is "HISTORY" are listed, in the order the query returns them.
        dao.queryBuilder().where(ExamTableDao.Properties.Type.eq("HISTORY")).list().forEach {
            val exist = problemtable2Dao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(it.id)).list()
            val wrong = problemtable2Dao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(it.id), Problemtable2Dao.Properties.UserAnswer.isNull).list()
            // wrong holds the problems with no answer yet, so done - correct passed to HistoryBean is
            // the number answered.
            var done = 0 + exist.size
            var correct = 0 + wrong.size
            // The default is 1390 minus the exam id, so id 10 gives 1380. Ids 15 to 18 get fixed
            // values instead.
            var time = 1390 - it.id.toInt()
            if(it.id.toInt()==15){
                time=1301
            }
            if(it.id.toInt()==16){
                time=1111
            }
            if(it.id.toInt()==17){
                time=1241
            }
            if(it.id.toInt()==18){
                time=1249
            }
            list.add(HistoryBean(it.id.toInt(),it.title,done-correct,done,time))
        }
        // The adapter gets its data only after every exam has been added.
        mAdapter.setNewData(list)
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
    }

    override fun initLiveDataBus() {

    }

}
