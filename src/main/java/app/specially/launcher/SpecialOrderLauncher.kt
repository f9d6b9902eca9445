/*
 * Lets other modules open the order detail screen through the ShareListener interface, with the
 * class registered by @ServiceProvider. It names the detail activity and starts it with the order
 * id and location as extras.
 */
package app.specially.launcher

import android.app.Activity
import android.content.Intent
import android.location.Location
import app.sdk.callback.ShareListener
import cn.seldenor.mspecially.SpeciallyOrderDetailedNewActivity
import io.github.prototypez.appjoint.core.ServiceProvider

/**
 * 约租车详情
 */

@ServiceProvider
class SpecialOrderLauncher : ShareListener {
    /**
     * Returns the KClass string form of the detail activity.
     */
    override fun getOrderDetailActivityName(): String = SpeciallyOrderDetailedNewActivity::class.toString()
    override fun openOrderDetail(activity: Activity, orderId: String, location: Location, requestCode: Int) {
        activity.apply {
            val intent = Intent(activity, SpeciallyOrderDetailedNewActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("location", location)
            // Called on the passed activity, so the result arrives in that activity's
            // onActivityResult under the given requestCode.
            startActivityForResult(intent, requestCode)
        }

    }

}
