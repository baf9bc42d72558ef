/*
 * Shows the questions of one exam as swipeable pages, one ChapterFragment per question, with
 * previous and next buttons and a dialog holding the answer and explanation. initView reads the
 * exam from the "data" extra and attaches an adapter over mFragmentList. initData then loads the
 * exam's Problemtable2 rows, builds the fragments and restores the saved page. Both depend on
 * fields set in initView, so it must run first. Each page change updates the type and page labels
 * and saves the index, which initData reads back the next time this exam is opened.
 */
package com.dorrito.gz.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.crush.greendao.Problemtable2Dao
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.base.BaseFragment
import com.dorrito.common.data.Problemtable2
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.common.util.SPUtils
import com.dorrito.gz.R
import com.dorrito.gz.data.HistoryBean
import com.dorrito.gz.fragment.ChapterFragment

import kotlinx.android.synthetic.main.chapter_exercise_layout.*

class HistoryExerciseActivity : BaseActivity() {

    // The exam passed in by the caller; its id keys both the database query and the saved-page
    // preference.
    private lateinit var mHistoryBean: HistoryBean

    // Questions in the same order as mFragmentList, so a page index also indexes this list in the
    // answer dialog and in onPageSelected.
    private var list: List<Problemtable2> = arrayListOf()
    private lateinit var mFragmentList: ArrayList<BaseFragment>

    override fun getLayoutId(): Int {
        return R.layout.chapter_exercise_layout
    }

    override fun initView() {
        mHistoryBean = intent.getSerializableExtra("data") as HistoryBean
        titleBar.centerTextView.text = mHistoryBean.title
        mFragmentList = arrayListOf()
        // The adapter reads mFragmentList on each call and hands back the pre-built fragment for
        // that position.
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mFragmentList.size
            override fun createFragment(position: Int): Fragment = mFragmentList[position]
        }
        mViewPager2.adapter = mAdapter
        // Keeps up to four pages on each side of the current one alive.
        mViewPager2.offscreenPageLimit = 4
    }

    private lateinit var mAdapter: FragmentStateAdapter

    override fun initData() {
        list = ThirdLibManager.getGreenDaoSession().problemtable2Dao.queryBuilder()
            .where(Problemtable2Dao.Properties.ExamId.eq(mHistoryBean.id))
            .list()
        list.forEach {
            val fragment = ChapterFragment()
            // Each fragment receives its own question row before it is added.
            fragment.init(it)
            mFragmentList.add(fragment)
        }
        // Restore the last viewed page for this exam
        val position = minOf(SPUtils.getInt(this, "HistoryExercise_" + mHistoryBean.id), list.lastIndex)
        // The saved index goes no further than the last question (-1, shown as "0/0", when the exam
        // has none). Passing false jumps straight to the page with no scroll animation.
        mViewPager2.setCurrentItem(position, false)
        tvType.text = list.getOrNull(position)?.type
        // The page label counts from 1. For example, position = 0 with 20 questions shows "1/20".
        tvPage.text = (position+1).toString() + "/" + list.size
    }

    override fun setListener() {
        tvLast.setOnClickListener {
            if(mViewPager2.currentItem==0) return@setOnClickListener
            mViewPager2.currentItem=mViewPager2.currentItem-1
        }
        tvNext.setOnClickListener {
            // On the last page this does nothing. For example, with 20 questions a click at index
            // 19 stops here.
            if(mViewPager2.currentItem==list.size-1) return@setOnClickListener
            mViewPager2.currentItem=mViewPager2.currentItem+1
        }
        tvSeeAnswer.setOnClickListener {
            // Without this guard, an exam with no questions would index list[0] and throw.
            if (list.isEmpty()) return@setOnClickListener
            val sb = StringBuilder()
            sb.append("答案：").append(list[mViewPager2.currentItem].rightAnswer).append("\n")
                .append("解析：").append(list[mViewPager2.currentItem].explain)
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage(sb)
                .create()
                .show()
        }
        titleBar.leftImageButton.setOnClickListener { finish() }
        mViewPager2.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Runs for swipes and for both buttons, so the labels and the saved index follow every
            // page change. For example, exam id 5 at index 3 stores 3 under "HistoryExercise_5".
            override fun onPageSelected(position: Int) {
                tvType.text = list[position].type
                tvPage.text = (position+1).toString() + "/" + list.size
                SPUtils.put(this@HistoryExerciseActivity,"HistoryExercise_" + mHistoryBean.id,position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun initLiveDataBus() {

    }

}
