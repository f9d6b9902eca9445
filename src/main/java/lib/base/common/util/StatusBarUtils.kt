package lib.base.common.util

import android.view.View
import android.view.Window

/**
 * The status bar's colour and the colour of its icons.
 */
object StatusBarUtils {
    @JvmStatic
    fun setStatusBarColor(window: Window, color: Int) {
        window.statusBarColor = color
    }

    /** Dark icons, for a light status bar. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun setLightStatusBar(window: Window) {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic
    fun setStatusBarStyle(window: Window) = setLightStatusBar(window)
}
