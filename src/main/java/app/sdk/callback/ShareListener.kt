/*
 * Contract naming the order detail activity and opening it for a result under a request code.
 */
package app.sdk.callback

import android.app.Activity
import android.location.Location

interface ShareListener {
    fun getOrderDetailActivityName(): String
    fun openOrderDetail(activity: Activity, orderId: String, location: Location, requestCode: Int)
}
