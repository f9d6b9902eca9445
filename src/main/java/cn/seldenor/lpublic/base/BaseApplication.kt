package cn.seldenor.lpublic.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.room.Room
import app.config.core.ApiHolder
import cn.seldenor.lpublic.data.database.AppDatabase
import app.main.crash.CrashHandler
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The application: holds the database and the backend client for every module.
 */
open class BaseApplication : Application() {

    companion object {
        private lateinit var app: BaseApplication

        @JvmStatic
        fun get(): BaseApplication = app
    }

    private val database by lazy {
        Room.databaseBuilder(this, AppDatabase::class.java, "driver.db").allowMainThreadQueries().build()
    }

    val holder by lazy { ApiHolder(this) }

    private val weChat by lazy { WXAPIFactory.createWXAPI(this, null) }

    /** The activities that are alive, oldest first. */
    val activities = mutableListOf<Activity>()

    override fun onCreate() {
        super.onCreate()
        app = this
        CrashHandler.getInstance().init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    fun getAppDatabase(): AppDatabase = database

    fun getContext(): Context = applicationContext

    fun getWxApi(): IWXAPI = weChat
}
