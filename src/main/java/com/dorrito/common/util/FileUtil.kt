package com.dorrito.common.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import java.io.File
import java.util.Locale

/** The image cache (Glide's disk cache): its size as text, and clearing it. */
object FileUtil {

    /** Size of the image cache, e.g. "0.00KB", "356.20KB", "1.25MB". */
    fun getCacheSize(ctx: Context): String {
        val dir = Glide.getPhotoCacheDir(ctx)
        return formatSize(if (dir == null) 0L else folderSize(dir))
    }

    /**
     * Clears the memory cache (here, on the main thread) and the disk cache (on a background
     * thread), then posts "key_clear_cache_success" on LiveDataBus.
     */
    fun clearImageAllCache(ctx: Context) {
        val app = ctx.applicationContext
        val clearMemory = Runnable { Glide.get(app).clearMemory() }
        if (Looper.myLooper() == Looper.getMainLooper()) clearMemory.run()
        else Handler(Looper.getMainLooper()).post(clearMemory)
        Thread {
            Glide.get(app).clearDiskCache()
            LiveDataBus.get().with("key_clear_cache_success", Boolean::class.java).postValue(true)
        }.start()
    }

    private fun folderSize(file: File): Long {
        if (!file.isDirectory) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0L
    }

    private fun formatSize(bytes: Long): String {
        val kb = bytes / 1024.0
        val mb = kb / 1024.0
        val gb = mb / 1024.0
        return when {
            mb < 1 -> twoDecimals(kb) + "KB"
            gb < 1 -> twoDecimals(mb) + "MB"
            else -> twoDecimals(gb) + "GB"
        }
    }

    private fun twoDecimals(value: Double): String =
        String.format(Locale.US, "%.2f", value)
}
