/*
 * Requests GPS updates when created and sends every fix, along with the last known one, through
 * onLocationChanged. That method geocodes the fix, attaches the results as extras and broadcasts
 * it. onDestroy stops the updates.
 */
package cn.seldenor.lpublic.other

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import app.map.util.MapUtil
import cn.seldenor.lpublic.R

/**
 * Follows the device's location while the driver works and broadcasts each fix to the app
 * (action ACTION, extra "location"), named by the map's reverse geocoding.
 */
class LocationForegroundService : Service(), LocationListener {

    companion object {
        const val ACTION = "cn.seldenor.lpublic.other.LocationForegroundService.Action"
        private const val CHANNEL = "location"
    }

    /**
     * Lazy, so the system service is first looked up in onCreate and is then reused by onDestroy.
     */
    private val manager by lazy { getSystemService(LOCATION_SERVICE) as LocationManager }

    override fun onBind(intent: Intent?): IBinder? = null

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        // From API 26 a notification channel must exist before the foreground notification is
        // shown. Below 26 the service runs without one.
        if (Build.VERSION.SDK_INT >= 26) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.public_location_channel), NotificationManager.IMPORTANCE_LOW))
            // Id 1 is the foreground notification's id; the title and channel share one string.
            startForeground(1, Notification.Builder(this, CHANNEL).setContentTitle(getString(R.string.public_location_channel))
                .setSmallIcon(android.R.drawable.ic_menu_mylocation).build())
        }
        // Any exception, such as a missing location permission or an absent GPS provider, is
        // swallowed, and the service keeps running without fixes.
        runCatching {
            // Asks for a fix every 3000 ms with a 0 m minimum distance, so updates keep coming
            // even when the device stands still.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000L, 0f, this)
            // Sends the cached fix at once, so receivers need not wait for the first new one.
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { onLocationChanged(it) }
        }
    }

    /** Each fix goes out with what the screens read from the map SDK's fixes: its area code, city code, address and bearing. */
    override fun onLocationChanged(location: Location) {
        // The broadcast is sent only inside the geocoder callback, so a fix goes out only once its
        // geocoding answers.
        MapUtil.getGeoCoder(this, 1, location.latitude, location.longitude) { adCode, address, _, _ ->
            location.extras = Bundle().apply {
                putString("adcode", adCode)
                // cityCode carries the same area code value as adcode.
                putString("cityCode", adCode)
                putString("address", address)
                // The bearing goes out as text; for example, 90 degrees is sent as "90.0".
                putString("direction", location.bearing.toString())
            }
            // Restricting the broadcast to this package keeps other apps from receiving it.
            sendBroadcast(Intent(ACTION).setPackage(packageName).putExtra("location", location))
        }
    }

    override fun onDestroy() {
        // Without this call the listener would keep receiving fixes after the service is gone.
        manager.removeUpdates(this)
        super.onDestroy()
    }
}
