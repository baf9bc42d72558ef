/*
 * Shows the "mine" screen: the logged-in user's name and avatar, the cache size, and
 * answered/total counts for chapter practice and past exams, all read from greenDAO tables. It
 * also wires the entry rows to other screens. initView sets up the DAO and the loading dialog, and
 * initData and setListener then read and update the views. LiveDataBus keys keep the screen
 * current: a cache-cleared event refreshes the size, and login or profile edits reload the user. A
 * logout posted on another key tells other observers.
 */
package com.dorrito.common.fragment

import android.content.Intent
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.crush.greendao.ExamTableDao
import com.crush.greendao.Problemtable2Dao
import com.crush.greendao.SectionTableDao
import com.crush.greendao.UserDataDao
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.dorrito.common.R
import com.dorrito.common.base.BaseFragment
import com.dorrito.common.data.UserData
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.common.param.SPKeys
import com.dorrito.common.user.activity.FeedbackActivity
import com.dorrito.common.util.ARouterUtil
import com.dorrito.common.util.FileUtil
import com.dorrito.common.util.LiveDataBus
import com.dorrito.common.util.SPUtils
import com.dorrito.common.util.image.GlideImageLoader

class MineFragment : BaseFragment() {
    /**
     * Set in initView. Until then, updateUser's safe calls yield null, so the screen shows the
     * logged-out state.
     */
    private var mDao: UserDataDao? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * The user found by the last updateUser call. The login button's click handler reads it to
     * choose between opening login and logging out, so it must be refreshed whenever the stored
     * user id changes.
     */
    private var mUserData: UserData? = null

    override fun initView() {
        mDao = ThirdLibManager.getGreenDaoSession().userDataDao
        loadingDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在加载")
            .create()
    }

    /**
     * Shared by the clear-cache, update and logout actions. For clear-cache, the dialog is
     * dismissed only by the cache-cleared observer, not by the click handler.
     */
    private var loadingDialog: QMUITipDialog? = null

    /**
     * Both progress figures count every problem and subtract those whose UserAnswer is still null.
     * If there are no rows at all, both views show "0/0".
     */
    override fun initData() {
        setCacheSize()
        updateUser()
//计算章节进度
        val chapterDataDao = ThirdLibManager.getGreenDaoSession().chapterDataDao
        val sectionTableDao = ThirdLibManager.getGreenDaoSession().sectionTableDao
        val problemDao = ThirdLibManager.getGreenDaoSession().problemtable2Dao
        val chapterList = chapterDataDao.loadAll()
        var count = 0
        var unansweredCount = 0
        // Sections are matched to a chapter by the chapter's index field, not its id.
        for (chapterData in chapterList) {
            val sectionList = sectionTableDao.queryBuilder().where(
                SectionTableDao.Properties.ChapterId.eq(
                    chapterData.index
                )
            ).list()
            for (section in sectionList) {
                //总试题
                val problemList = problemDao.queryBuilder()
                    .where(Problemtable2Dao.Properties.ExamId.eq(section.examId)).list()
                // Each section costs two queries, one for all problems of its examId and one for
                // only the unanswered ones. A section with no problems adds 0 to both totals.
                val unansweredList = problemDao.queryBuilder().where(
                    Problemtable2Dao.Properties.ExamId.eq(
                        section.examId
                    ), Problemtable2Dao.Properties.UserAnswer.isNull
                ).list()
                count += problemList.size
                unansweredCount += unansweredList.size
            }
        }
        // The text shows count - unansweredCount over count. For example, count 120 and
        // unansweredCount 30 show "90/120".
        requireView().findViewById<TextView>(R.id.tvChapterProgress)
            .setText("${count - unansweredCount}/${count}")


        //计算历年进度
        var hisCount = 0
        var hisUnansweredCount = 0
        // Past-exam progress uses only exams whose Type is "HISTORY", with problems keyed by the
        // exam's own id instead of a section's examId.
        ThirdLibManager.getGreenDaoSession().examTableDao.queryBuilder()
            .where(
                ExamTableDao.Properties.Type.eq(
                    "HISTORY"
                )
            ).list().apply {
                for (exam in this) {
                    //总试题
                    val problemList = problemDao.queryBuilder()
                        .where(Problemtable2Dao.Properties.ExamId.eq(exam.id)).list()
                    val unansweredList = problemDao.queryBuilder()
                        .where(Problemtable2Dao.Properties.ExamId.eq(exam.id), Problemtable2Dao.Properties.UserAnswer.isNull)
                        .list()
                    hisCount += problemList.size
                    hisUnansweredCount += unansweredList.size
                }
            }
        requireView().findViewById<TextView>(R.id.tvHistoryProgress)
            .setText("${hisCount - hisUnansweredCount}/${hisCount}")
    }

    override fun initLiveDataBus() {
        // Fires when a value is posted on "key_clear_cache_success". It closes the loading dialog
        // opened by the clear-cache click, recomputes the cache size text, and shows a success tip
        // that closes itself after 800 ms.
        LiveDataBus.get().with("key_clear_cache_success", Boolean::class.java)
            .observe(this, androidx.lifecycle.Observer {
                loadingDialog?.dismiss()
                setCacheSize()
                QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("清理成功")
                    .create().apply {
                        show()
                        // The no-argument Handler binds to the current thread's looper. LiveData
                        // observers run on the main thread, so dismiss runs there.
                        Handler().postDelayed({
                            dismiss()
                        }, 800L)
                    }
            })
        // Login and profile-edit events both re-read the stored user id and redraw the header.
        LiveDataBus.get().with("login_success", Boolean::class.java)
            .observe(this, androidx.lifecycle.Observer {
                updateUser()
            })
        LiveDataBus.get().with("edit_userinfo", Boolean::class.java)
            .observe(this, androidx.lifecycle.Observer {
                updateUser()
            })
    }

    /**更新用户信息UI*/
    private fun updateUser() {
        // The current user is the UserData row whose Id equals the id stored under the user-info
        // key. Logout stores 0L, so after logout a user is found only if a row has Id 0.
        val nowId = SPUtils.getLong(requireContext(), SPKeys.getUserInfoKey(requireContext()))
        mUserData = mDao?.queryBuilder()?.where(UserDataDao.Properties.Id.eq(nowId))?.unique()
        if (mUserData == null) {
            requireView().findViewById<QMUIRoundButton>(R.id.btnLogin).setText("登录/注册")
            requireView().findViewById<ImageView>(R.id.ivAvatar)
                .setImageResource(R.mipmap.ic_avatar_default)
            requireView().findViewById<TextView>(R.id.tvName).setText("未登录")
        } else {
            // With a user present, the same button becomes the logout action, and the avatar is
            // loaded as a circle from the stored portrait.
            requireView().findViewById<QMUIRoundButton>(R.id.btnLogin).setText("退出登录")
            GlideImageLoader.create(requireView().findViewById<ImageView>(R.id.ivAvatar))
                .loadCirclePortrait(mUserData?.portrait!!)
            requireView().findViewById<TextView>(R.id.tvName).setText(mUserData?.userName)
        }
    }

    override fun setListener() {
        requireView().findViewById<ConstraintLayout>(R.id.clFeedback).setOnClickListener {
            //意见反馈
            startActivity(Intent(context, FeedbackActivity::class.java))
        }

        requireView().findViewById<ConstraintLayout>(R.id.clClear).setOnClickListener {
            //清除缓存
            loadingDialog?.show()
            // Starts the cache clear. The loading dialog stays up until a value arrives on
            // "key_clear_cache_success".
            FileUtil.clearImageAllCache(requireContext())
        }

        requireView().findViewById<ConstraintLayout>(R.id.clUpdate).setOnClickListener {
            //版本更新
            loadingDialog?.show()
            Handler().postDelayed({
                loadingDialog?.dismiss()
                QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("已是最新版本")
                    .create().apply {
                        show()
                        Handler().postDelayed({
                            dismiss()
                        }, 800L)
                    }
            }, 1500)

        }

        requireView().findViewById<QMUIRoundButton>(R.id.btnLogin).setOnClickListener {
            // The branch depends on mUserData as last loaded, not on a fresh read of the stored
            // id.
            if (mUserData == null) {
                //登录注册
                ARouterUtil.toScrollLoginActivity()
            } else {
                //退出登录
                loadingDialog?.show()
                // After a 1500 ms pause, the stored id is reset to 0L before updateUser runs, so
                // mUserData becomes null and the header shows the logged-out text. Only then does
                // the login screen open and "login_out_success" get posted.
                Handler().postDelayed({
                    loadingDialog?.dismiss()
                    AppToastMgr.shortToast(requireContext(), "退出登录")
                    SPUtils.put(requireContext(), SPKeys.getUserInfoKey(requireContext()), 0L)
                    updateUser()
                    ARouterUtil.toScrollLoginActivity()
                    //发送退出登录通知
                    LiveDataBus.get().with("login_out_success", Boolean::class.java)
                        .postValue(true)
                }, 1500)
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.clEncourage).setOnClickListener {
            //我的励志语
            ARouterUtil.toUserInfoActivity(requireContext())
        }

        requireView().findViewById<ImageView>(R.id.ivAvatar).setOnClickListener {
            ARouterUtil.toUserInfoActivity(requireContext())
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl1).setOnClickListener {
            //个人简历
            val isLogin = activity?.let { ARouterUtil.isLogin(it) }!!
            if (isLogin) {
                ARouterUtil.toEditResumeActivity()
            } else {
                AppToastMgr.shortToast(activity, "请先登录")
                ARouterUtil.toScrollLoginActivity()
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl2).setOnClickListener {
            //做题历史
            ARouterUtil.toHistoryActivity()
        }
    }

    /**
     * Called from initData and again after each cache-clear event, so the size text reflects the
     * state after clearing.
     */
    private fun setCacheSize() {
        requireView().findViewById<TextView>(R.id.tvCache).setText(
            FileUtil.getCacheSize(
                requireContext()
            )
        )

    }

}
