/*
 * Contract for location setup, permission requests under a request code, and navigation between
 * two Locations.
 */
package app.sdk.callback

import android.app.Activity
import android.content.Context
import android.location.Location

interface LocationSdk {
    fun requestLocationPermission(activity: Activity, code: Int)

    fun openMapNavigation(context: Context, from: Location, to: Location)

    fun initLocation(context: Context)

}
