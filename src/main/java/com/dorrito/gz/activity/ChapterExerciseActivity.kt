/*
 * Shows every question of one chapter as a swipeable page. The chapter passed in the intent
 * selects its sections, and each section's questions are appended in section order, each becoming
 * a ChapterFragment in a ViewPager2. The buttons step between pages or open a dialog with the
 * current question's answer and explanation. Each page change updates the type and page labels and
 * saves the position under a per-chapter key, which initData reads back to resume. initData
 * depends on initView having already set mChapterBean and mFragmentList.
 */
package com.dorrito.gz.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.crush.greendao.Problemtable2Dao
import com.crush.greendao.SectionTableDao
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.base.BaseFragment
import com.dorrito.common.data.Problemtable2
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.common.util.SPUtils
import com.dorrito.gz.R
import com.dorrito.gz.data.ChapterBean
import com.dorrito.gz.fragment.ChapterFragment

import kotlinx.android.synthetic.main.chapter_exercise_layout.*

/**
 * description ： 章节练习
 */
class ChapterExerciseActivity : BaseActivity() {

    // This comes from the intent extra "data", and its id keys both the section query and the
    // saved progress.
    private lateinit var mChapterBean: ChapterBean
    private lateinit var mFragmentList: ArrayList<BaseFragment>
    private lateinit var mAdapter: FragmentStateAdapter
    // These are the questions in page order, so list[i] is the question behind mFragmentList[i].
    private val list = mutableListOf<Problemtable2>()

    override fun initView() {
        mChapterBean = intent.getSerializableExtra("data") as ChapterBean
        titleBar.centerTextView.text = mChapterBean.title
        mFragmentList = ArrayList()
        // createFragment returns the prebuilt fragment instance for that position instead of
        // creating a new one.
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mFragmentList.size

            override fun createFragment(position: Int): Fragment = mFragmentList[position]
        }
        mViewPager2.adapter = mAdapter
        // Up to four pages on each side of the current one stay alive.
        mViewPager2.offscreenPageLimit = 4
    }

    override fun initData() {
        val sectionTableDao = ThirdLibManager.greenDaoSession.sectionTableDao
        val problemtable2Dao = ThirdLibManager.greenDaoSession.problemtable2Dao
        val sectionTable =
            sectionTableDao.queryBuilder().where(SectionTableDao.Properties.ChapterId.eq(mChapterBean.id))
                .list()
        // One query runs per section, so questions stay grouped by section in the order the
        // section query returned them.
        sectionTable.forEach {
            val problemtable =
                problemtable2Dao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(it.examId))
                    .list()
            list.addAll(problemtable)
        }
        list.forEach {
            val fragment = ChapterFragment()
            fragment.init(it)
            mFragmentList.add(fragment)
        }
        // Restores the page stored in onPageSelected for this chapter id, at most the last question
        // (-1, shown as "0/0", when the chapter has none).
        val position = minOf(SPUtils.getInt(this, "ChapterExercise_${mChapterBean.id}"), list.lastIndex)
        mViewPager2.setCurrentItem(position, false)
        // getOrNull keeps an empty chapter (position -1) from throwing, and the type label is then
        // left empty.
        tvType.text = list.getOrNull(position)?.type
        // For example, position 4 in a five-question chapter shows "5/5".
        tvPage.text = "${position + 1}/${list.size}"
    }

    override fun setListener() {
        tvLast.setOnClickListener {
            // This stops at the first page.
            if (mViewPager2.currentItem == 0) return@setOnClickListener
            mViewPager2.currentItem = mViewPager2.currentItem - 1
        }

        tvNext.setOnClickListener {
            // This stops at the last page.
            if (mViewPager2.currentItem == list.size - 1) return@setOnClickListener
            mViewPager2.currentItem = mViewPager2.currentItem + 1
        }

        tvSeeAnswer.setOnClickListener {
            // This guard is needed because the dialog reads list at currentItem, and an empty
            // chapter has no entry there.
            if (list.isEmpty()) return@setOnClickListener
            val stringBuilder = StringBuilder()
            stringBuilder.append("答案：").append(list[mViewPager2.currentItem].rightAnswer).append("\n\n")
            stringBuilder.append("解析：").append(list[mViewPager2.currentItem].explain)
            QMUIDialog.MessageDialogBuilder(this).setMessage(stringBuilder).create().show()
        }

        titleBar.leftImageButton.setOnClickListener {
            finish()
        }

        mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // position can index list directly because initData builds pages and list entries
            // one-to-one. The key must match the one read in initData.
            override fun onPageSelected(position: Int) {
                tvType.text = list[position].type
                tvPage.text = "${position + 1}/${list.size}"
                //记录当前进度
                SPUtils.put(this@ChapterExerciseActivity,"ChapterExercise_${mChapterBean.id}",position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun initLiveDataBus() {
    }

    override fun getLayoutId(): Int = R.layout.chapter_exercise_layout
}
