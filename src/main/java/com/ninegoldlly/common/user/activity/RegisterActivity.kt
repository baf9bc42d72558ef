package com.ninegoldlly.common.user.activity

import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.dorrito.common.R
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.base.ScrollLoginActivity
import com.dorrito.common.data.UserData
import com.dorrito.common.manager.ThirdLibManager

import kotlinx.android.synthetic.main.register_layout.*

/**
 * Registration (/common/register, opened from the login screen): a new UserData row whose id is
 * the phone number, then the user is logged in.
 */
class RegisterActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.register_layout

    override fun initView() {
        titleBar.centerTextView.text = "注册"
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
        btnRegister.setOnClickListener {
            val phone = etPhone.text.toString().trim()
            val name = etName.text.toString().trim()
            val phoneId = phone.toLongOrNull()
            val dao = ThirdLibManager.getGreenDaoSession().userDataDao
            if (phone.isEmpty()) {
                AppToastMgr.shortToast(this, "请输入手机号")
            } else if (name.isEmpty()) {
                AppToastMgr.shortToast(this, "请输入用户名")
            } else if (phoneId == null || phoneId <= 0L) {
                // 0 is the stored id of "nobody logged in", so it can't be a user's id.
                AppToastMgr.shortToast(this, "手机号格式不正确")
            } else if (dao.load(phoneId) != null) {
                AppToastMgr.shortToast(this, "该手机号已注册")
            } else {
                val user = UserData()
                user.id = phoneId
                user.userName = name
                // No picture yet (the profile header needs a non-null one): the default avatar shows.
                user.portrait = ""
                dao.insert(user)
                ScrollLoginActivity.login(this, phoneId)
                finish()
            }
        }
    }
}
