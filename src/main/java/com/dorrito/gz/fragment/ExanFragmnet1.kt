/*
 * Builds the chapter list with answered and total problem counts. It walks the chapters, then each
 * chapter's sections by chapter index, then the problems tied to each section's exam id. The title
 * bar is set up but hidden. onResume only redraws the beans built by initData and does not query
 * again.
 */
package com.dorrito.gz.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crush.greendao.Problemtable2Dao
import com.crush.greendao.SectionTableDao
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.dorrito.common.base.BaseFragment
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.gz.R
import com.dorrito.gz.adapter.ChapterAdapter
import com.dorrito.gz.data.ChapterBean

class ExanFragmnet1 : BaseFragment() {
    private var list: MutableList<ChapterBean> = mutableListOf<ChapterBean>()
    private lateinit var mAdapter: ChapterAdapter

    override fun getLayoutId(): Int {
        return R.layout.base_list_layout
    }

    override fun initView() {
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "基础知识"
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).visibility = View.GONE
        // The adapter starts empty, and its rows arrive in initData through setNewData.
        mAdapter = ChapterAdapter(mutableListOf())
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(
                activity
            )
    }

    override fun initData() {
        // Clearing first means running initData again rebuilds the list instead of appending to
        // it.
        list.clear()
        // 查询数据库进行填充数据
        val chapterDao = ThirdLibManager.getGreenDaoSession().chapterDataDao
        val sectionTableDao = ThirdLibManager.getGreenDaoSession().sectionTableDao
        val problemDao = ThirdLibManager.getGreenDaoSession().problemtable2Dao
        val chapterList =
            chapterDao.loadAll()
        chapterList.forEach {
            var sum = 0
            var unansweredSum = 0
            sectionTableDao.queryBuilder().where(SectionTableDao.Properties.ChapterId.eq(it.index))
                .list().forEach { section ->
                    sum += problemDao.queryBuilder()
                        .where(Problemtable2Dao.Properties.ExamId.eq(section.examId)).list().size

                    // Counts problems with no stored user answer; the answered count is sum minus
                    // this, so sections of 10 and 5 problems with 4 unanswered give 11 of 15.
                    unansweredSum += problemDao.queryBuilder()
                        .where(Problemtable2Dao.Properties.ExamId.eq(section.examId), Problemtable2Dao.Properties.UserAnswer.isNull).list().size
                }
            // Starts at 1020 minus the chapter index, so index 3 gives 1017, with fixed values for
            // indexes 1, 2, 4 and 6.
            var people = 1020-it.index
            if (it.index == 1){
                people = 1301
            }
            if (it.index == 2){
                people = 1111
            }
            if (it.index == 4){
                people = 1241
            }
            if (it.index == 6){
                people = 1249
            }

            list.add(ChapterBean(it.index, it.title, sum-unansweredSum, sum, people))
        }

        mAdapter.setNewData(list)
    }

    override fun initLiveDataBus() {

    }

    override fun onResume() {
        super.onResume()
        // Redraws the existing rows only; the counts are not recomputed here.
        mAdapter.notifyDataSetChanged()
    }
    override fun setListener() {
        requireView().findViewById<CommonTitleBar>(R.id.titleBar)
            .getLeftImageButton().setOnClickListener {


            }
    }
}
