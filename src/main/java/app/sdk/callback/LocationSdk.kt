package app.sdk.callback

import android.app.Activity
import android.content.Context
import android.location.Location

interface LocationSdk {
    fun requestLocation(activity: Activity, code: Int)

    fun calculateDistance(context: Context, last: Location, first: Location)

    fun initLocation(context: Context)

}
