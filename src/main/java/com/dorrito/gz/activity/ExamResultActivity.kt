/*
 * Shows an exam's answer sheet as a five-column grid and handles submitting and scoring the exam.
 * The grid pairs the stored problems for the exam with the answers passed in the intent. Before
 * submission, tapping a cell posts its position on "exam_skip" and closes this screen. After
 * submission, tapping a cell opens ExamExerciseActivity in review mode at that position.
 * Submitting shows a loading tip, waits 1.5 seconds, posts "submit_paper", scores the answers,
 * saves the score and recolors the bottom bar. initData and setListener rely on mExamBean and
 * mAdapter, which initView assigns.
 */
package com.dorrito.gz.activity

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crush.greendao.Problemtable2Dao
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.common.util.LiveDataBus
import com.dorrito.common.util.SPUtils
import com.dorrito.gz.R
import com.dorrito.gz.adapter.ExamResultAdapter
import com.dorrito.gz.data.ExamBean
import com.dorrito.gz.data.ExamResultBean

/**
 * 考试结果
 */
class ExamResultActivity : BaseActivity() {
    lateinit var mExamBean: ExamBean
    var list: MutableList<ExamResultBean> = ArrayList()
    var loadingDialog: QMUITipDialog? = null
    var isSubmit = false
    private var myAnswerList: ArrayList<String> = arrayListOf()
    override fun getLayoutId(): Int {
        return R.layout.exam_result_layout
    }

    override fun initView() {
        // Both extras are required: the cast throws if "data" is missing, and the non-null
        // assertion on the next line throws if "myAnswerList" is absent.
        mExamBean = intent.getSerializableExtra("data") as ExamBean
        myAnswerList = intent.getStringArrayListExtra("myAnswerList")!!
        val titleBar: CommonTitleBar = findViewById(R.id.titleBar)
        titleBar.centerTextView.text = mExamBean.title
        mAdapter = ExamResultAdapter(list)
        val mRecyclerView: RecyclerView = findViewById(R.id.mRecyclerView)
        mRecyclerView.layoutManager = GridLayoutManager(this, 5)
        mRecyclerView.adapter = mAdapter

        loadingDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("交卷中...")
            .create()
    }

    override fun initData() {
        val problems = ThirdLibManager.getGreenDaoSession().problemtable2Dao.queryBuilder()
            .where(Problemtable2Dao.Properties.ExamId.eq(mExamBean.id)).list()
        for (i in problems.indices) {
            val index = problems[i].index
            val type = problems[i].type
            // Answers are matched to problems by list order, so myAnswerList needs at least as
            // many entries as the query returns, or this index throws.
            val myAnswer = myAnswerList[i]
            val rightAnswer = problems[i].rightAnswer
            list.add(ExamResultBean(index, type, myAnswer, rightAnswer))
        }
        mAdapter.setNewData(list)
    }

    override fun setListener() {
        //标题栏
        val titleBar: CommonTitleBar = findViewById(R.id.titleBar)
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (isSubmit) {
                val intent = Intent(this, ExamExerciseActivity::class.java)
                intent.putExtra("data", mExamBean)
                intent.putExtra("isReview", true)
                intent.putExtra("position", position)
                intent.putStringArrayListExtra("myAnswerList", myAnswerList)
                startActivity(intent)
            } else {
                // Returns to the exercise screen, which can read this position from the bus and
                // jump to that problem.
                LiveDataBus.get().with("exam_skip", Int::class.java).postValue(position)
                finish()
            }
        }
        findViewById<TextView>(R.id.tvBottom).setOnClickListener {

            //是否提交
            if (isSubmit) {
                // Once submitted, further taps do nothing, so the score is computed and stored
                // only once per screen instance.
                return@setOnClickListener
            }


            QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示").setMessage("确认交卷？").addAction(
                    "取消"
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .addAction("交卷") { dialog, _ ->
                    dialog.dismiss()
                    loadingDialog?.show()

                    // The no-argument Handler posts to the current thread's looper, so the
                    // callback runs on the UI thread 1500 ms later and can touch views directly.
                    Handler().postDelayed({
                        //提交试卷
                        LiveDataBus.get().with("submit_paper", Boolean::class.java)
                            .postValue(true)

                        loadingDialog?.dismiss()

                        isSubmit=true
                        mAdapter.isSubmit(true)
                        mAdapter.notifyDataSetChanged();

                        //单选题、判断题答对得0.5分，其余题型答对得1分
                        var score = 0f
                        for (i in list.indices) {

                            // Commas are stripped only from the correct answer, so a correct
                            // answer of "A,C" matches a stored answer of "AC", and a correct
                            // multiple-choice answer earns 1 point.
                            val rightAnswer = list[i].rightAnswer.replace(",","")
                            val myAnswer = list[i].myAnswer


                                if (rightAnswer == myAnswer){

                                    // For example, 40 correct single-choice or true/false answers
                                    // give 20 points and 60 other correct answers give 60, for a
                                    // total of 80.
                                    score += if (list[i].type == "单选题" || list[i].type.contains("判断题")){
                                        0.5f
                                    }else{
                                        1f
                                    }
                                }

                        }
                        // The score is stored as text such as "75.5分" under a key built from the
                        // title, so a later exam with the same title overwrites it.
                        SPUtils.put(this,"exam_result_"+mExamBean.title,score.toString()+"分")
                        // Scores of 80 and above show green "excellent", scores of at least 60
                        // show green "pass", and anything lower shows red "fail".
                        if (score >= 80) {
                            findViewById<TextView>(R.id.tvBottom).setBackgroundColor(Color.parseColor("#038413"))
                            findViewById<TextView>(R.id.tvBottom).text = "成绩优秀（${score}分） 棒棒哒~"
                        } else if (score >= 60) {
                            findViewById<TextView>(R.id.tvBottom).setBackgroundColor(Color.parseColor("#038413"))
                            findViewById<TextView>(R.id.tvBottom).text = "成绩及格（${score}分） 你可以做的更好~"
                        } else {
                            findViewById<TextView>(R.id.tvBottom).setBackgroundColor(Color.parseColor("#B21313"))
                            findViewById<TextView>(R.id.tvBottom).text = "成绩不及格（${score}分） 不要气馁，再接再厉哦~"
                        }
                    }, 1500)
                }.create().show()
        }
    }


    /**
     * Assigned in initView; the item click listener and the submit callback use it after that.
     */
    lateinit var mAdapter: ExamResultAdapter
    override fun initLiveDataBus() {
    }
}
