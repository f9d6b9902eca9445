package app.base.common.util

import android.app.Activity
import cn.seldenor.lpublic.base.BaseApplication

/**
 * The app's activities that are alive, oldest first.
 */
object ActivityStack {
    @JvmStatic
    fun getActivities(): List<Activity> = BaseApplication.get().activities.toList()
}
