package cn.seldenor.speciallycert

import android.app.Activity
import android.content.Intent
import app.sdk.callback.PermissionCallback
import app.sdk.callback.PermissionRequester
import io.github.prototypez.appjoint.core.ServiceProvider

/**
 * The certification's entry points that the main screen calls (AppJoint services): a driver not
 * yet certified starts from the first step; a step that failed opens at it, the main screen's
 * event 16 to 19 being the certification host's flag 0x10 to 0x13.
 */
@ServiceProvider
class CertServiceImpl : PermissionRequester, PermissionCallback {

    override fun startCert(activity: Activity, certifyId: String) = openCert(activity, certifyId, 0x10, false)

    override fun openCertStep(activity: Activity, flag: Int, certifyId: String, isReauth: Boolean) =
        openCert(activity, certifyId, flag, isReauth)

    /** Not asked by the app. */
    override fun isGranted() = false

    /** Not called by the app. */
    override fun onPermissionDenied(activity: Activity, code: Int) {}

    private fun openCert(activity: Activity, certifyId: String, flag: Int, isReauth: Boolean) {
        activity.startActivity(Intent(activity, CertAuthActivity::class.java)
            .putExtra("certifyId", certifyId).putExtra("flag", flag).putExtra("isReauth", isReauth))
    }
}
