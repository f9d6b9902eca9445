package app.sdk.callback

import android.app.Activity

interface PermissionCallback {
    fun isGranted(): Boolean
    fun onPermissionResult(activity: Activity, code: Int, permission: String, granted: Boolean)
    fun onPermissionDenied(activity: Activity, code: Int)
}
