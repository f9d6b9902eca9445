package lib.base.common.util

import app.base.common.util.ActivityStack

/**
 * Leaves the app: every activity that is alive finishes.
 */
object ExitManager {
    @JvmStatic
    fun exit() {
        ActivityStack.getActivities().reversed().forEach { it.finish() }
    }
}
