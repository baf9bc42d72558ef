/*
 * Collects five trimmed project fields and checks them before anything is written: login comes
 * first, then the first empty field. A failed check shows a toast and leaves the screen open with
 * its input kept. On success it inserts one MineProjectData row through the shared greenDAO
 * session, posts true on the "publish_success" channel and closes the screen.
 */
package com.dorrito.gz.activity

import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.data.MineProjectData
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.common.param.SPKeys
import com.dorrito.common.util.ARouterUtil
import com.dorrito.common.util.LiveDataBus
import com.dorrito.common.util.SPUtils
import com.dorrito.gz.R

import kotlinx.android.synthetic.main.publish_project_layout.*

/**
 * 添加项目: every field is required; the project is saved for the logged-in user's phone (the
 * user id) and "publish_success" makes MineProjectActivity reload.
 */
class PublishProjectActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.publish_project_layout

    override fun initView() {
        titleBar.centerTextView.text = "添加项目"
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
        btnPublish.setOnClickListener {
            if (!ARouterUtil.isLogin(this)) {
                AppToastMgr.shortToast(this, "请先登录")
                ARouterUtil.toScrollLoginActivity()
                return@setOnClickListener
            }
            // The inputs and names lists share positions (index 0 is the project name, index 4 the
            // amount), so a new field must be added to both lists at the same index.
            val inputs = listOf(etProjectName, etDesc, etIndustry, etRounds, etMoney).map { it.text.toString().trim() }
            val names = listOf("项目名称", "项目简介", "所属行业", "融资轮次", "融资金额")
            // The first empty field, in on-screen order, is the one reported.
            val empty = inputs.indexOfFirst { it.isEmpty() }
            if (empty >= 0) {
                AppToastMgr.shortToast(this, names[empty] + "不能为空")
                return@setOnClickListener
            }
            val data = MineProjectData()
            data.projectName = inputs[0]
            data.desc = inputs[1]
            data.industry = inputs[2]
            data.rounds = inputs[3]
            data.money = inputs[4]
            // The row is tied to the logged-in user's id, which is read back as a Long from
            // SPUtils under the user-info key rather than typed here.
            data.phone = SPUtils.getLong(this, SPKeys.getUserInfoKey(this))
            data.setIsSelect(false)
            ThirdLibManager.getGreenDaoSession().mineProjectDataDao.insert(data)
            LiveDataBus.get().with("publish_success", Boolean::class.java).postValue(true)
            AppToastMgr.shortToast(this, "发布成功")
            finish()
        }
    }
}
