/*
 * Single-method contract that starts certification for an Activity and certify id.
 */
package app.sdk.callback

import android.app.Activity

interface PermissionRequester {
    fun startCert(activity: Activity, certifyId: String)
}
