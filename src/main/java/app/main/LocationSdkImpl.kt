package app.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import app.sdk.callback.LocationSdk
import cn.seldenor.lpublic.other.LocationForegroundService
import io.github.prototypez.appjoint.core.ServiceProvider

/**
 * The location service that the other modules call: the foreground location service, the
 * location permission and the hand-over of a route to the device's map app.
 */
@ServiceProvider
class LocationSdkImpl : LocationSdk {

    override fun requestLocationPermission(activity: Activity, code: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), code)
    }

    /** Opens the device's map app on the way from [from] to [to]. */
    override fun openMapNavigation(context: Context, from: Location, to: Location) {
        val uri = Uri.parse("geo:${from.latitude},${from.longitude}?q=${to.latitude},${to.longitude}")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun initLocation(context: Context) {
        val intent = Intent(context, LocationForegroundService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent) else context.startService(intent)
    }
}
