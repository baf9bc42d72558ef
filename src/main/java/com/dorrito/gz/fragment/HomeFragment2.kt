/*
 * Shows practice progress per chapter, together with a header image and a video player. initView
 * attaches an empty ChapterAdapter, loads an image into ivAvatar2 with Glide and wires a
 * MediaController to the VideoView. initData walks chapters, then their sections, then each
 * section's problems in the GreenDAO session. It sums answered and total counts per chapter and
 * passes one ChapterBean per chapter to the adapter.
 */
package com.dorrito.gz.fragment

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.crush.greendao.Problemtable2Dao
import com.crush.greendao.SectionTableDao
import com.crush.greendao.UserDataDao
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.dorrito.common.base.BaseFragment
import com.dorrito.common.data.UserData
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.gz.R
import com.dorrito.gz.adapter.ChapterAdapter
import com.dorrito.gz.data.ChapterBean

class HomeFragment2 : BaseFragment() {

    private lateinit var mAdapter: ChapterAdapter
    /**
     * Kept as a field and cleared by initData, so a rebuilt view does not list the chapters twice.
     */
    private val list = mutableListOf<ChapterBean>()

    private lateinit var mDao: UserDataDao
    private lateinit var mUserData: UserData
    private lateinit var loadingDialog: QMUITipDialog


    override fun getLayoutId(): Int {
        return R.layout.fragment_home2
    }

    override fun initView() {


        view!!.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text="考点练习"
        view!!.findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.visibility=View.GONE

        mAdapter = ChapterAdapter(mutableListOf())
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(activity)


        // The logo resource is shown as a placeholder until ic_huazhongdian has loaded into
        // ivAvatar2.
        Glide.with(this).load(R.mipmap.ic_huazhongdian)
            .placeholder(R.mipmap.logo).into(view!!.findViewById<ImageView>(R.id.ivAvatar2))


        view!!.findViewById<VideoView>(R.id.videoView).setVideoURI(Uri.parse(""))

        view!!.findViewById<VideoView>(R.id.videoView).setVideoURI(Uri.parse("https://vdse.bdstatic.com//3befe7cee9938f1c9a7d05dc368fbea7?authorization=bce-auth-v1%2FYOUR_ACCESS_KEY_ID%2F2017-05-11T09%3A02%3A31Z%2F-1%2F%2FYOUR_SIGNATURE"))

        // 设置视频控制器
        val controller = MediaController(activity)
        // The link runs both ways: setMediaPlayer lets the controller drive playback, and
        // setMediaController lets the VideoView show the controller.
        controller.setMediaPlayer(view!!.findViewById<VideoView>(R.id.videoView))
        view!!.findViewById<VideoView>(R.id.videoView).setMediaController(controller)
    }



    override fun initData() {
        list.clear()
        val mChapterDataDao = ThirdLibManager.getGreenDaoSession().chapterDataDao
        val mSectionTableDao = ThirdLibManager.getGreenDaoSession().sectionTableDao
        val mProblemtableDao = ThirdLibManager.getGreenDaoSession().problemtable2Dao

        // A section belongs to a chapter when its ChapterId matches the chapter's index, and its
        // problems are found through its examId. A chapter's totals therefore cover the exams of
        // all its sections.
        mChapterDataDao.loadAll().forEach {
            val sectionList = mSectionTableDao.queryBuilder().where(SectionTableDao.Properties.ChapterId.eq(it.index)).list()
            // The counters restart for each chapter, so a chapter with no sections is shown as 0
            // of 0.
            var allNum = 0
            var unansweredNum = 0

            sectionList.forEach {
                val problemList =
                    mProblemtableDao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(it.examId)).list()
                val unansweredList =
                    mProblemtableDao.queryBuilder().where(Problemtable2Dao.Properties.ExamId.eq(it.examId), Problemtable2Dao.Properties.UserAnswer.isNull).list()
                allNum += problemList.size
                unansweredNum += unansweredList.size

            }

            // The answered value is the total minus the problems with a null UserAnswer. The last
            // argument is index plus 1230, so index 3 gives 1233.
            list.add(ChapterBean(it.index,it.title,allNum-unansweredNum,allNum,it.index + 1230))
        }
        mAdapter.setNewData(list)
    }

    override fun initLiveDataBus() {

    }

    override fun setListener() {


        view!!.findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener {

        }
    }


}
