package com.dorrito.common.util

import android.content.Context
import android.content.SharedPreferences

/** Small SharedPreferences helper over one preferences file. */
object SPUtils {
    private const val FILE_NAME = "app_sp"

    private fun sp(ctx: Context): SharedPreferences =
        ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Stores value under key by its type (Long, Int or String). */
    fun put(ctx: Context, key: String, value: Any) {
        val editor = sp(ctx).edit()
        when (value) {
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is String -> editor.putString(key, value)
        }
        editor.apply()
    }

    fun getLong(ctx: Context, key: String): Long = sp(ctx).getLong(key, 0L)

    fun getInt(ctx: Context, key: String): Int = sp(ctx).getInt(key, 0)

    fun getString(ctx: Context, key: String): String = sp(ctx).getString(key, "") ?: ""
}
