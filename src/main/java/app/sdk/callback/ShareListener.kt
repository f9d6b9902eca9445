package app.sdk.callback

import android.app.Activity
import android.location.Location

interface ShareListener {
    fun getTitle(): String
    fun onShareComplete(activity: Activity, content: String, location: Location, mode: Int)
}
