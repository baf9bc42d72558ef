/*
 * Application start-up that stores itself in a companion field, initializes ARouter, copies the
 * gupiao.db asset into the app's database directory, and then initializes ThirdLibManager and the
 * news feed SDK. The database copy runs before ThirdLibManager.init. Because of the existence
 * check, the copy happens only on the first launch that finds no file, and later starts keep the
 * existing database unchanged.
 */
package com.dorrito.gz

import androidx.multidex.MultiDexApplication

import com.alibaba.android.arouter.launcher.ARouter
import com.yidian.newssdk.NewsFeedsSDK
import com.dorrito.common.manager.ThirdLibManager

import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class MyApplication : MultiDexApplication() {

    companion object {
        private var mApplication: MyApplication? = null

    }


    override fun onCreate() {
        super.onCreate()
        mApplication = this
        ARouter.init(mApplication)
        //拷贝数据库
        copyDataBase("gupiao.db")
        ThirdLibManager.init(this)
        NewsFeedsSDK.Builder()
            .setAppId("YOUR_APP_ID")
            .setAppKey("YOUR_APP_KEY")
            .setContext(
                applicationContext
            )
            .setDebugEnabled(false)
            .build()
    }

    /*
    * dbname 拷贝到手机中的数据名称
    * 将 assets 目录下的数据库拷贝到手机中
    */
    private fun copyDataBase(dbname: String) {
        // The asset stream is opened before the existence check, so the early-return branch must
        // close it too.
        val input: InputStream = assets.open(dbname)
        val outFile = getDatabasePath(dbname)
        if (!outFile.exists()) {
            //如果不存在才进行拷贝
            // The databases directory may not exist yet, and FileOutputStream needs it.
            outFile.parentFile.mkdirs()    //得到数据库文件的存放目录
        } else {
            input.close()
            return
        }
        val out: OutputStream = FileOutputStream(outFile)
        val buffer = ByteArray(1024)
        var length: Int
        // The file is written in 1024-byte chunks, and the loop ends when read returns -1 at the
        // end of the stream.
        while (input.read(buffer).also { length = it } > 0) {
            out.write(buffer, 0, length)
        }
        // Flushing and closing the output before input.close finishes the file on disk.
        out.flush()
        out.close()
        input.close()
    }
}
