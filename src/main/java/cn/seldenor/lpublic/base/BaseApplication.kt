package cn.seldenor.lpublic.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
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

    /** The activities that are started: the app is in the foreground while there is one. */
    private var started = 0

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

            override fun onActivityStarted(activity: Activity) {
                if (started++ == 0) sendForegroundState(true)
            }

            override fun onActivityStopped(activity: Activity) {
                if (--started == 0) sendForegroundState(false)
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** Tells the screens that the app went to the background or came back (the special car's list hands its refresh over). */
    private fun sendForegroundState(isForeground: Boolean) =
        sendBroadcast(Intent("cn.seldenor.shiquancx.driver.foreground_state.action").setPackage(packageName)
            .putExtra("cn.seldenor.shiquancx.driver.is_foreground", isForeground))

    fun getAppDatabase(): AppDatabase = database

    fun getContext(): Context = applicationContext

    fun getWxApi(): IWXAPI = weChat
}
