package common.base.driver.navigation

import android.graphics.Bitmap

/**
 * What NavigationMap reports to the screen that hosts it: distances in metres, times in seconds.
 */
interface NavigationListener {
    fun onNavigationStart()

    fun onNavigationEnd()

    fun onGuideInfo(distanceLeft: Int, roadName: String, turnIcon: Bitmap)

    fun onRemainInfo(remainDistance: Int, remainTime: Int)

    fun onLocationChanged(latitude: Double, longitude: Double, speed: Float, direction: Float)
}
