/*
 * Runs one exam as a swipeable pager of question pages, used either to answer the questions or to
 * review earlier answers. The launching intent supplies the exam, a review flag, a start page and,
 * for review, one stored answer per question. The exam's questions are then loaded from the
 * database by exam id, and each question gets its own ExamFragment. Page changes keep the type
 * label and page counter in step. The sheet button either shows the current question's answer and
 * explanation, or gathers every page's answer and opens the result screen.
 */
package com.dorrito.gz.activity

import android.content.Intent
import android.view.KeyEvent

import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.crush.greendao.Problemtable2Dao
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.base.BaseFragment
import com.dorrito.common.data.Problemtable2
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.common.util.LiveDataBus
import com.dorrito.gz.R
import com.dorrito.gz.data.ExamBean
import com.dorrito.gz.fragment.ExamFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.exam_exercise_layout.*

class ExamExerciseActivity : BaseActivity() {

    // Required extra; initData reads its id, so initView must have run before initData.
    private lateinit var mExamBean: ExamBean
    // Questions of this exam in query order; index i matches page i and myAnswerList[i].
    private var list: List<Problemtable2> = arrayListOf()

    private var isReview = false
    // In review mode it must hold at least one entry per question, or indexing in initData fails.
    private var myAnswerList: ArrayList<String> = arrayListOf()
    // Page to open in review mode; it also indexes list there, so it must be below the question
    // count.
    private var position = 0

    private lateinit var mAdapter: FragmentStateAdapter
    // Holds the fragment instances that the adapter returns directly; filled in initData.
    private lateinit var mFragmentList: ArrayList<BaseFragment>

    override fun getLayoutId() = R.layout.exam_exercise_layout

    override fun initView() {
        mExamBean = intent.getSerializableExtra("data") as ExamBean
        isReview = intent.getBooleanExtra("isReview", false)
        position = intent.getIntExtra("position", 0)

        if (intent.hasExtra("myAnswerList")) {
            myAnswerList = intent.getStringArrayListExtra("myAnswerList")!!
        }

        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.centerTextView.text = mExamBean.title

        mFragmentList = arrayListOf()

        mAdapter = object : FragmentStateAdapter(this) {

            override fun getItemCount() = mFragmentList.size

            override fun createFragment(position: Int) = mFragmentList[position]
        }
        mViewPager2.adapter = mAdapter

        // Keeps up to four pages on each side of the current one attached instead of letting the
        // pager drop them.
        mViewPager2.offscreenPageLimit = 4
    }

    override fun initData() {
        list = ThirdLibManager.getGreenDaoSession().problemtable2Dao.queryBuilder()
            .where(Problemtable2Dao.Properties.ExamId.eq(mExamBean.id)).list()

        for (i in list.indices) {
            val fragment = ExamFragment()
            fragment.init(list[i])
            if (isReview) {
                // Hands each page the stored answer at the same index as its question.
                fragment.setReviewMode(myAnswerList[i])
            }
            mFragmentList.add(fragment)
        }

        if (isReview) {
            tvSheet.text = "答案解析"
            // Jumps without a smooth scroll and sets the labels here directly, e.g. position 2 of
            // 10 questions shows page text 3/10.
            mViewPager2.setCurrentItem(position, false)

            tvType.text = list[position].type
            tvPage.text = "${position + 1}/${list.size}"
        }
    }

    override fun initLiveDataBus() {
        // Other screens can post a page index on this channel to jump straight to that question.
        LiveDataBus.get().with("exam_skip", Int::class.java).observe(this, Observer {
            mViewPager2.setCurrentItem(it, false)
        })

        LiveDataBus.get().with("submit_paper", Boolean::class.java).observe(this, Observer {

        })
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            true
        } else false
    }


    override fun setListener() {
        tvLast.setOnClickListener {
            // Ignores taps on the first page; tvNext likewise stops at index list.size - 1.
            if (mViewPager2.currentItem == 0) return@setOnClickListener
            mViewPager2.setCurrentItem(mViewPager2.currentItem - 1)
        }

        tvNext.setOnClickListener {
            if (mViewPager2.currentItem == list.size - 1) return@setOnClickListener
            mViewPager2.setCurrentItem(mViewPager2.currentItem + 1)
        }

        tvSheet.setOnClickListener {
            if (isReview) {
                QMUIDialog.MessageDialogBuilder(this)
                    .setMessage(StringBuilder("答案：").append(list[mViewPager2.currentItem].rightAnswer)
                        .append("\n\n").append("解析：").append(list[mViewPager2.currentItem].explain))
                    .create().show()
            } else {
                val myAnswers = arrayListOf<String>()
                for (f in mFragmentList) {
                    // Answers are collected in page order, so index i of the result list matches
                    // question i; the extra keys match those read in initView.
                    myAnswers.add((f as ExamFragment).getMyAnswer())
                }

                val intent = Intent(this, ExamResultActivity::class.java)
                intent.putExtra("data", mExamBean)
                intent.putStringArrayListExtra("myAnswerList", myAnswers)
                startActivity(intent)
            }
        }

        titleBar.leftImageButton.setOnClickListener { finish() }

        mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Page text is one-based, e.g. page index 0 of 20 shows 1/20.
                tvType.text = list[position].type
                tvPage.text = "${position + 1}/${list.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }
}
