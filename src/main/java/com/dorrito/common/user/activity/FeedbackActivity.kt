/*
 * Feedback screen: the submit button trims the typed text and rejects it with a toast when empty.
 * Otherwise it posts the text through the shop API and leaves the screen only after the server
 * answers.
 */
package com.dorrito.common.user.activity

import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.dorrito.common.R
import com.dorrito.common.base.BaseActivity
import com.dorrito.common.net.http.HttpFactory
import com.dorrito.common.net.http.HttpObserver

import kotlinx.android.synthetic.main.feedback_layout.*

/**
 * Feedback: the text is posted to the server's feedback address; a toast says whether it went.
 */
class FeedbackActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.feedback_layout

    override fun initView() {
        titleBar.centerTextView.text = "意见反馈"
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
        btnSubmit.setOnClickListener {
            val text = etContent.text.toString().trim()
            if (text.isEmpty()) {
                AppToastMgr.shortToast(this, "请输入反馈内容")
                return@setOnClickListener
            }
            // The request runs on the io scheduler and both callbacks come back on the main
            // thread, so the toasts and finish() run there. On failure the screen stays open with
            // the text kept for another try.
            HttpFactory.getInstanceShop(this).sendFeedback(text)
                .compose(HttpObserver.schedulers(this))
                .subscribe(HttpObserver<Any>({
                    AppToastMgr.shortToast(this, "反馈已提交，感谢您的意见")
                    finish()
                }, {
                    AppToastMgr.shortToast(this, "提交失败，请稍后再试")
                }))
        }
    }
}
