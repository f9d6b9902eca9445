package lib.base.common.util

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * The status bar's look.
 */
object StatusBarUtils {
    /** Dark icons on the screen's light status bar. */
    @JvmStatic
    fun setStatusBarStyle(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
