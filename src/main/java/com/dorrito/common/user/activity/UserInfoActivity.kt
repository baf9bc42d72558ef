/*
 * Lets the logged-in user rename themselves. initData loads the UserData row keyed by the stored
 * user id and fills the name field; the save button writes the trimmed name back to that same
 * object's row. When no row is found, the screen sends the user to the login screen and closes.
 */
package com.dorrito.common.user.activity

import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.dorrito.common.R
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.data.UserData
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.common.param.SPKeys
import com.dorrito.common.util.ARouterUtil
import com.dorrito.common.util.LiveDataBus
import com.dorrito.common.util.SPUtils

import kotlinx.android.synthetic.main.user_info_layout.*

/**
 * The logged-in user's name (/common/userInfo): saved to the UserData row, then "edit_userinfo"
 * is posted.
 */
class UserInfoActivity : BaseActivity() {

    // Null until initData finds a row, and it stays null when none exists, so the save button does
    // nothing then.
    private var mUserData: UserData? = null

    override fun getLayoutId(): Int = R.layout.user_info_layout

    override fun initView() {
        titleBar.centerTextView.text = "个人信息"
    }

    override fun initData() {
        val userId = SPUtils.getLong(this, SPKeys.getUserInfoKey(this))
        mUserData = ThirdLibManager.getGreenDaoSession().userDataDao.load(userId)
        if (mUserData == null) {
            AppToastMgr.shortToast(this, "请先登录")
            ARouterUtil.toScrollLoginActivity()
            finish()
            return
        }
        etName.setText(mUserData?.userName)
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
        btnSave.setOnClickListener {
            val user = mUserData ?: return@setOnClickListener
            val name = etName.text.toString().trim()
            if (name.isEmpty()) {
                AppToastMgr.shortToast(this, "用户名不能为空")
                return@setOnClickListener
            }
            // The name is set on the loaded object, and update writes the row by its id, so its
            // other fields, such as portrait, go back unchanged.
            user.userName = name
            ThirdLibManager.getGreenDaoSession().userDataDao.update(user)
            // LiveDataBus never replays, so only observers already registered when the value is
            // set see this event; a screen that starts observing later misses it.
            LiveDataBus.get().with("edit_userinfo", Boolean::class.java).postValue(true)
            AppToastMgr.shortToast(this, "保存成功")
            finish()
        }
    }
}
