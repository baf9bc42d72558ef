/*
 * Shows one investor's details, passed in the "data" extra, and lets the submit button go on only
 * for a logged-in user. updateView looks up the user stored under the login preference key and
 * keeps the row in mUserData. The button checks that field: when it is null it shows a toast and
 * routes to login, and otherwise it opens MineProjectActivity in choose mode. updateView runs in
 * initData and again on each "login_success" event, so a login finished while this screen stays
 * open is picked up.
 */
package com.dorrito.gz.activity

import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.Observer

import com.crush.greendao.UserDataDao
import com.gyf.immersionbar.ImmersionBar
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.data.InvestorData
import com.dorrito.common.data.UserData
import com.dorrito.common.manager.ThirdLibManager
import com.dorrito.common.param.SPKeys
import com.dorrito.common.util.ARouterUtil
import com.dorrito.common.util.LiveDataBus
import com.dorrito.common.util.SPUtils
import com.dorrito.common.util.image.GlideImageLoader
import com.dorrito.gz.R

import kotlinx.android.synthetic.main.investor_detail_layout.*

class InvestorDetailActivity : BaseActivity() {

    private lateinit var loadingDialog: QMUITipDialog
    // Read from preferences by updateView; the value is 0 until the first call.
    private var userId: Long = 0
    private lateinit var mDao: UserDataDao
    // Null means no matching user row, which the submit button treats as not logged in.
    private var mUserData: UserData? = null

    override fun getLayoutId(): Int {
        return R.layout.investor_detail_layout
    }

    override fun initView() {
        ImmersionBar.with(this).transparentBar().init()
        mDao = ThirdLibManager.getGreenDaoSession().userDataDao
        loadingDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在请求")
            .create()
    }

    override fun initData() {
        val data: InvestorData = intent.getSerializableExtra("data") as InvestorData
        GlideImageLoader.create(ivAvatar).loadCirclePortrait(data.avatar)
        // An empty or null type falls back to the default label.
        if(TextUtils.isEmpty(data.type)){
            tvType.text="股权投资"
        }else{
            tvType.text=data.type
        }

        tvDirection.text=data.direction

        tvDesc.text=data.desc

        tvName.text=data.name

        // Name, address and description are joined with a blank line between each pair.
        tvCompanyDesc.text="公司名称："+data.company+"\n"+"\n"+"公司地址："+data.address+"\n"+"\n"+"公司简介："+data.companyDesc

        updateView()
        btnSubmit.setChangeAlphaWhenPress(true)
    }

    override fun initLiveDataBus() {
        // The event's Boolean value is ignored. Any login_success event, while this activity is
        // active, reruns the lookup so the button stops redirecting.
        LiveDataBus.get().with("login_success", Boolean::class.java)
            .observe(this, Observer { updateView() })
    }

    // Reloads the logged-in user from the local database
    private fun updateView() {
        userId = SPUtils.getLong(this, SPKeys.getUserInfoKey(this))
        // unique() gives null when no row matches the id.
        mUserData = mDao.queryBuilder()?.where(UserDataDao.Properties.Id.eq(userId))?.unique()
    }

    override fun setListener() {
        ivBack.setOnClickListener { finish() }
        btnSubmit.setOnClickListener {
            if(mUserData==null){
                AppToastMgr.shortToast(this,"请先登录")
                // The return leaves mUserData unchanged. It is refreshed only by the login_success
                // observer.
                ARouterUtil.toLoginActivity()
                return@setOnClickListener
            }else{
                // The chooseMode extra is set to true for the opened project screen.
                startActivity(
                    Intent(this,MineProjectActivity::class.java)
                        .putExtra("chooseMode",true)
                )
            }
        }
    }
}
