/*
 * Shows one question and its options as a selectable list, and stores the user's answer on the
 * question row through the greenDAO session. init must run first, because it puts the question id
 * into the arguments. initView then reloads the question by that id and wires the adapter, and
 * initData fills the shared option list from the option table, marking each option whose value
 * occurs in the saved answer. Clicks on single-choice or true/false questions save the answer at
 * once, while other types only toggle in memory until onDestroy writes them.
 */
package com.dorrito.gz.fragment

import android.os.Bundle
import android.util.Log
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crush.greendao.OptionTableDao
import com.crush.greendao.Problemtable2Dao
import com.dorrito.common.base.BaseFragment
import com.dorrito.common.data.Problemtable2
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.gz.R
import com.dorrito.gz.adapter.ChapterOptionAdapter
import com.dorrito.gz.data.OptionData

class ChapterFragment : BaseFragment() {

    /**
     * Shared by the adapter, the click handler and onDestroy; its order follows the option query
     * and sets the order of joined answers.
     */
    private var list: MutableList<OptionData> = arrayListOf()

    private lateinit var problemTableDao: Problemtable2Dao

    private lateinit var mProblem: Problemtable2
    private lateinit var mAdapter: ChapterOptionAdapter
    private var myAnswer: String = ""

    override fun getLayoutId(): Int {
        return R.layout.chapter_fragment
    }

    /**
     * Must be called before the fragment is added. The problem's id is kept in the arguments, so a
     * page that the pager or the system re-creates (after a configuration change) loads it again.
     */
    fun init(mProblem: Problemtable2) {
        this.mProblem = mProblem
        arguments = Bundle().apply { putLong("problemId", mProblem.id) }
    }

    override fun initView() {
        problemTableDao = ThirdLibManager.getGreenDaoSession().problemtable2Dao
        // Reloading by the argument id replaces the object passed to init, so a re-created page
        // still finds its question; load needs the DAO set on the line before.
        mProblem = problemTableDao.load(requireArguments().getLong("problemId"))
        // A new empty list is made before the adapter takes it, so the adapter and initData fill
        // and read one instance.
        list = arrayListOf()
        view!!.findViewById<TextView>(R.id.tvTitle).text = mProblem.title
        mAdapter = ChapterOptionAdapter(list)
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(activity)
    }

    override fun initData() {
        val optionList = ThirdLibManager.getGreenDaoSession().optionTableDao
            .queryBuilder()
            .where(OptionTableDao.Properties.ProblemId.eq(mProblem.id))
            .list()

        // Queried again so the answer reflects what is stored now rather than the copy loaded in
        // initView.
        mProblem = problemTableDao.queryBuilder()
            .where(Problemtable2Dao.Properties.Id.eq(mProblem.id))
            .unique()
        // A null answer is treated as empty text.
        myAnswer = mProblem.userAnswer ?: ""

        // Example: a stored answer of "AC" marks the options with values "A" and "C" as selected.
        for (option in optionList) {
            list.add(
                OptionData(
                    option.id.toInt(),
                    option.value,
                    option.answer,
                    mProblem.type,
                    myAnswer.contains(option.value)
                )
            )
        }
        mAdapter.setNewData(list)
    }

    override fun setListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            Log.d("xyw", "position==$position")
            val option = list[position]
            // Single-choice and true/false questions allow only one selected option
            if (mProblem.type == "单选题" || mProblem.type.contains("判断题")) {
                if (option.isSelect) {
                    list[position].isSelect = false
                    // Deselecting the chosen option clears the saved answer and writes the row at
                    // once.
                    mProblem.userAnswer = null
                    problemTableDao.insertOrReplace(mProblem)
                    mAdapter.notifyItemChanged(position)
                } else {
                    // Clearing every flag first keeps a single selection, and the full refresh
                    // redraws the row that lost its mark.
                    list.forEach {
                        it.isSelect = false
                    }
                    list[position].isSelect = true
                    mProblem.userAnswer = list[position].value
                    problemTableDao.insertOrReplace(mProblem)
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                // Multiple-choice toggles stay in memory only; nothing is written until onDestroy.
                if (option.isSelect) {
                    list[position].isSelect = false
                    mAdapter.notifyItemChanged(position)
                } else {
                    list[position].isSelect = true
                    mAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun onDestroy() {
        // Non-single-choice selections are kept at destroy, joining the selected values in list
        // order ("AC"), or null when none is selected.
        if (mProblem.type != "单选题" && !mProblem.type.contains("判断题")) {
            var myOption = ""
            list.forEach {
                if (it.isSelect) {
                    myOption += it.value
                }
            }
            mProblem.userAnswer = myOption.ifEmpty { null }
            problemTableDao.insertOrReplace(mProblem)
        }
        super.onDestroy()
    }

}
