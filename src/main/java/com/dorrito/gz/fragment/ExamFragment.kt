/*
 * Shows one exam problem as a title plus a list of selectable options, and turns the current
 * selection back into an answer string. init must run before initView and initData, because both
 * read the problem. setReviewMode, if used, must come before initData so the stored answer can
 * pre-mark options. initView creates the shared option list, initData fills it from the database,
 * the click listener toggles its selection flags, and getMyAnswer and onDestroy read those flags
 * back into myAnswer.
 */
package com.dorrito.gz.fragment

import android.util.Log
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.crush.greendao.OptionTableDao
import com.crush.greendao.Problemtable2Dao
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.dorrito.common.base.BaseFragment
import com.dorrito.common.data.Problemtable2
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.gz.R
import com.dorrito.gz.adapter.ChapterOptionAdapter
import com.dorrito.gz.data.OptionData

class ExamFragment : BaseFragment() {
    private lateinit var mProblem: Problemtable2
    private var list: MutableList<OptionData> = mutableListOf<OptionData>()
    private lateinit var mAdapter: ChapterOptionAdapter
    /**
     * When true, option clicks only show a toast and leave the selection unchanged.
     */
    private var isReview: Boolean = false
    /**
     * Holds the earlier answer used to pre-select options; getMyAnswer and onDestroy rebuild it
     * from the current selection.
     */
    private var myAnswer = ""
    //Problemtable2Dao
    private  lateinit var problemTableDao:Problemtable2Dao

    override fun getLayoutId(): Int {
        return R.layout.chapter_fragment
    }

    override fun initView() {
        problemTableDao = ThirdLibManager.getGreenDaoSession().problemtable2Dao
        list = mutableListOf<OptionData>()
        // The title comes from the problem passed to init, because initData re-reads the problem
        // only after the view exists.
        requireView().findViewById<TextView>(R.id.tvTitle).text = mProblem.title;
        mAdapter = ChapterOptionAdapter(list);
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter;
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(activity);
    }


    fun init(mProblem: Problemtable2) {
        this.mProblem = mProblem
    }
    fun setReviewMode(myAnswer:String){
        this.myAnswer = myAnswer
        this.isReview = true
    }
    override fun initData() {
        val optionList = ThirdLibManager.getGreenDaoSession().optionTableDao.queryBuilder().where(
            OptionTableDao.Properties.ProblemId.eq(mProblem.id)
        ).list()
        // Replaces the passed-in problem with the stored row of the same id, so the type checks
        // below use the database value.
        mProblem = problemTableDao.queryBuilder().where(Problemtable2Dao.Properties.Id.eq(mProblem.id)).unique()
        // 选项值出现在已有答案中即标记为选中
        optionList.forEach {
            // This is a substring test: with a stored answer of "AC", options valued "A" and "C"
            // start selected and "B" does not.
            val isSelect = myAnswer.contains(it.value)
            list.add(OptionData(it.id.toInt(),it.value,it.answer,mProblem.type,isSelect,))
        }
        mAdapter.setNewData(list)
    }

    override fun setListener() {
        mAdapter.setOnItemClickListener(
            OnItemClickListener { _, _, position ->
                Log.d("xyw","position=="+position)
                if (isReview){
                    AppToastMgr.shortToast(activity,"预览模式不支持答题~")
                    return@OnItemClickListener
                }
                val optionData = list[position]
                // 单选题 判断 实现
                if (mProblem.type == "单选题" || mProblem.type.contains("判断题") ){
                    if (optionData.isSelect){
                        list[position].isSelect = false
                        mAdapter.notifyItemChanged(position)
                    } else{
                        //如果是按了一个,其他的需要全部清除状态
                        list.forEachIndexed { index, _ ->
                            list[index].isSelect = false
                        }
                        // Other rows are cleared first so at most one option stays selected, and a
                        // full refresh follows because the previously selected row also changed.
                        list[position].isSelect = true
                        // 此处不是刷新一条   是全部
                        mAdapter.notifyDataSetChanged()
                    }

                } else {
                    if (optionData.isSelect){
                        list[position].isSelect = false
                        mAdapter.notifyItemChanged(position)
                    } else{
                        // Multiple choice toggles this option alone, so only its row is redrawn.
                        list[position].isSelect = true
                        // 多选  只需要局部刷新   其他option不用复原选中状态
                        mAdapter.notifyItemChanged(position)
                    }
                }
            })
    }


    override fun onDestroy() {
        // Rebuilds myAnswer from the final selection with the same rule as getMyAnswer before
        // teardown.
        myAnswer = ""
        //退出按需修改myanswer
        if (mProblem.type == "单选题" || mProblem.type.contains("判断题")){
            //  退出的时候把选中项加进去   单选或者判断  所以只需要循环遍历跳出就行 选中了answer直接等于...完事
            for (optionData in list) {
                if(optionData.isSelect){
                   myAnswer = optionData.value
                   break
                }
            }
        }else{
            list.forEach {
                if (it.isSelect){
                    myAnswer += it.value
                }
            }
        }
        super.onDestroy()
    }


    fun getMyAnswer() :String{
        // The reset stops repeated calls from appending to an earlier result.
        myAnswer = ""
        //获取myanswer 记得先重置
        if (mProblem.type == "单选题" || mProblem.type.contains("判断题")){
            //  单选或者判断  所以只需要循环遍历跳出就行 选中了answer直接等于...完事
            for (optionData in list) {
                if(optionData.isSelect){
                    myAnswer = optionData.value
                    break
                }
            }
        }else{
            // Selected values are concatenated in list order, so options A and C give "AC", the
            // same form initData matches against.
            list.forEach {
                if (it.isSelect){
                    myAnswer += it.value
                }
            }
        }
        return myAnswer
    }
}
