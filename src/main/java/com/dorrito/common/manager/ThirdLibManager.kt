package com.dorrito.common.manager

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$common`
import com.crush.greendao.DaoMaster
import com.crush.greendao.DaoSession

/** Sets up the libraries the app needs after start: the greenDAO session and the route tables. */
object ThirdLibManager {

    /**
     * The session on gupiao.db. Kotlin reads it as a property or through getGreenDaoSession(),
     * Java through INSTANCE.getGreenDaoSession(); the property's own getter is renamed on the JVM
     * so that both can exist.
     */
    @get:JvmName("greenDaoSessionProperty")
    lateinit var greenDaoSession: DaoSession
        private set

    fun getGreenDaoSession(): DaoSession = greenDaoSession

    /** Call after ARouter.init and after gupiao.db has been copied into the databases dir. */
    fun init(app: Application) {
        val db = DaoMaster.DevOpenHelper(app, "gupiao.db").writableDb
        greenDaoSession = DaoMaster(db).newSession()
        // No ARouter$$Root$$ index exists (and the dex scan finds none), so the groups are
        // registered here directly.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$app`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$common`())
    }
}
