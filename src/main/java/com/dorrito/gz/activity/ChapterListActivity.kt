/*
 * Lists every chapter with its answered and total question counts. For each chapter row it finds
 * the chapter's sections, counts each section's questions and those whose UserAnswer is null, and
 * builds a ChapterBean from the totals. The finished list replaces the adapter's empty starting
 * data in one call.
 */
package com.dorrito.gz.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.crush.greendao.Problemtable2Dao
import com.crush.greendao.SectionTableDao
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.gz.R
import com.dorrito.gz.adapter.ChapterAdapter
import com.dorrito.gz.data.ChapterBean

import kotlinx.android.synthetic.main.base_list_layout.*

/**
 * description ： 章节列表
 */
class ChapterListActivity : BaseActivity() {

    private lateinit var mAdapter: ChapterAdapter
    private val list = mutableListOf<ChapterBean>()

    override fun initView() {
        titleBar.centerTextView.text = "每日一练"
        mAdapter = ChapterAdapter(ArrayList())
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        val chapterDataDao = ThirdLibManager.greenDaoSession.chapterDataDao
        val sectionTableDao = ThirdLibManager.greenDaoSession.sectionTableDao
        val problemtable2Dao = ThirdLibManager.greenDaoSession.problemtable2Dao
        val chapterList = chapterDataDao.loadAll()
        chapterList.forEach {
            // These counters restart for each chapter and are summed across all of its sections.
            var problemCount = 0
            var unansweredCount = 0
            val sectionTable =
                sectionTableDao.queryBuilder().where(SectionTableDao.Properties.ChapterId.eq(it.index))
                    .list()
            sectionTable.forEach { data ->
                val problemtable2 =
                    problemtable2Dao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(data.examId))
                        .list()
                // This uses the same ExamId filter plus UserAnswer IS NULL, so it counts only the
                // questions not yet answered.
                val unComplete =
                    problemtable2Dao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(data.examId), Problemtable2Dao.Properties.UserAnswer.isNull)
                        .list()
                problemCount += problemtable2.size
                unansweredCount += unComplete.size
            }
            // The third argument is the answered count, so 20 questions with 5 unanswered gives 20
            // - 5 = 15, and the fourth is the total of 20.
            list.add(
                ChapterBean(
                    it.index,
                    it.title,
                    problemCount - unansweredCount,
                    problemCount,
                    it.index + 1230
                )
            )
        }
        // The adapter gets the list only after every chapter has been counted, so it is filled
        // once.
        mAdapter.setNewData(list)
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun initLiveDataBus() {
    }

    override fun getLayoutId(): Int = R.layout.base_list_layout
}
