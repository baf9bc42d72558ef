package com.dorrito.common.util

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrito.common.param.SPKeys

/** Every navigation by route path goes through here. */
object ARouterUtil {

    /** Logged in when a user id (non-zero) is stored. */
    fun isLogin(ctx: Context): Boolean = SPUtils.getLong(ctx, SPKeys.getUserInfoKey(ctx)) != 0L

    fun toScrollLoginActivity() {
        navigate("/common/base")
    }

    fun toLoginActivity() {
        navigate("/common/login")
    }

    fun toUserInfoActivity(ctx: Context) {
        navigate("/common/userInfo", ctx)
    }

    /** No résumé screen exists: users edit their own details on the user info screen. */
    fun toEditResumeActivity() {
        navigate("/common/userInfo")
    }

    fun toHistoryActivity() {
        navigate("/app/HistoryActivity")
    }

    /**
     * greenChannel: no interceptors are used, and _ARouter skips the interceptor service for such
     * a postcard, so navigation works even where that service was never found (no dex to scan).
     */
    private fun navigate(path: String, ctx: Context? = null) {
        ARouter.getInstance().build(path).greenChannel().navigation(ctx)
    }
}
