package com.dorrito.common.param

import android.content.Context

/** Names of the values kept in SharedPreferences (through SPUtils). */
object SPKeys {

    /** Key under which the logged-in user's id (a Long, 0 when logged out) is stored. */
    fun getUserInfoKey(ctx: Context): String = ctx.packageName + "_user_id"
}
