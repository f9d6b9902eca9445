package app.base.core.util

import android.content.Context
import android.os.Build
import java.net.NetworkInterface

/**
 * What the device reports about itself at login.
 */
object DeviceInfo {
    @JvmStatic
    fun getIp(context: Context): String = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .flatMap { it.inetAddresses.toList() }
        .firstOrNull { !it.isLoopbackAddress && it.address.size == 4 }?.hostAddress ?: ""

    /** Apps may no longer read the IMEI: the Android ID stands in for it. */
    @JvmStatic
    fun getImei(context: Context): String =
        android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getMac(context: Context): String? = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .firstOrNull { it.hardwareAddress != null }?.hardwareAddress?.joinToString(":") { "%02x".format(it) }

    @JvmStatic
    fun getOsVersion(context: Context): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getManufacturer(context: Context): String = Build.MANUFACTURER ?: ""
}
