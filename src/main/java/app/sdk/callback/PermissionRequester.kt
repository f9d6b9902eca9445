package app.sdk.callback

import android.app.Activity

interface PermissionRequester {
    fun requestPermission(activity: Activity, permission: String)
}
