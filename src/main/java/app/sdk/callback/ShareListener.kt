package app.sdk.callback

import android.app.Activity
import android.location.Location

interface ShareListener {
    fun getTitle(): String
    fun onShareComplete(activity: Activity, orderId: String, location: Location, requestCode: Int)
}
