package com.dorrito.common.base

import android.content.Context
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.dorrito.common.R
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.common.param.SPKeys
import com.dorrito.common.util.LiveDataBus
import com.dorrito.common.util.SPUtils

import kotlinx.android.synthetic.main.login_layout.*

/**
 * Login screen (/common/base; LoginActivity is the same screen under /common/login). A user is a
 * UserData row whose id is the phone number, so a known phone number logs in.
 */
open class ScrollLoginActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.login_layout

    override fun initView() {
        titleBar.centerTextView.text = "登录"
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
        btnLogin.setOnClickListener {
            val phone = etPhone.text.toString().trim()
            val id = phone.toLongOrNull()
            if (phone.isEmpty()) {
                AppToastMgr.shortToast(this, "请输入手机号")
            } else if (id == null || ThirdLibManager.getGreenDaoSession().userDataDao.load(id) == null) {
                AppToastMgr.shortToast(this, "该手机号未注册")
            } else {
                login(this, id)
                close()
            }
        }
        tvRegister.setOnClickListener { ARouter.getInstance().build("/common/register").greenChannel().navigation(this) }
    }

    override fun initLiveDataBus() {
        // A registration (RegisterActivity, opened from here) logs in too: this screen then closes.
        LiveDataBus.get().with("login_success", Boolean::class.java).observe(this, Observer { close() })
    }

    private fun close() {
        if (isFinishing) return
        // After a logout MainActivity has finished and this screen is the last one: reopen the tabs.
        if (isTaskRoot) ARouter.getInstance().build("/app/MainActivity").greenChannel().navigation(this)
        finish()
    }

    companion object {
        /** Stores [id] as the logged-in user and posts "login_success". */
        fun login(context: Context, id: Long) {
            SPUtils.put(context, SPKeys.getUserInfoKey(context), id)
            LiveDataBus.get().with("login_success", Boolean::class.java).postValue(true)
        }
    }
}
