/*
 * Contract for a component that is handed an Activity reference.
 */
package app.sdk.callback

import android.app.Activity

interface ActivityHook {
    fun attachActivity(activity: Activity)
}
