/*
 * Stateless static checks on text, the location switch, the network and running services, each
 * returning a Boolean.
 */
package cn.seldenor.lpublic.util

import android.app.ActivityManager
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.location.LocationManagerCompat

object StringUtils {
    /**
     * Null and "" are empty; " " is not.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /** Empty, or the text "null" that a missing value turns into. */
    @JvmStatic
    fun isInvalid(text: String?): Boolean = text.isNullOrBlank() || text == "null"

    /** Whether the device's location switch is on. */
    @JvmStatic
    fun isLocationServiceOpen(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /**
     * Same result as isLocationServiceOpen.
     */
    @JvmStatic
    fun isLocationServiceEnabled(context: Context): Boolean = isLocationServiceOpen(context)

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // Returns false when there is no active network or no capabilities for it. It returns true
        // when the active network has the internet capability, which is not the same as a proven
        // connection.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork ?: return false
        return manager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    /**
     * From Android 8 this list holds only the calling app's own services. Matching is by exact
     * fully qualified class name.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isServiceRunning(context: Context, className: String): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == className }
}
