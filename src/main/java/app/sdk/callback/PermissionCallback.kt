/*
 * Contract reporting grant state, opening a certification step, and handling a denied request
 * code.
 */
package app.sdk.callback

import android.app.Activity

interface PermissionCallback {
    fun isGranted(): Boolean
    fun openCertStep(activity: Activity, flag: Int, certifyId: String, isReauth: Boolean)
    fun onPermissionDenied(activity: Activity, code: Int)
}
