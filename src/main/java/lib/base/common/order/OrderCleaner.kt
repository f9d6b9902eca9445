package lib.base.common.order

import android.content.Context
import app.base.common.util.PreferenceStore

/**
 * Forgets what the last trip left in the preferences: a destination waiting for the passenger's
 * confirmation and its timers.
 */
class OrderCleaner(private val context: Context) {
    fun clean() {
        context.getSharedPreferences(PreferenceStore.FILE, Context.MODE_PRIVATE).edit()
            .remove("isSet").remove("isSend").remove("confirmTime").remove("recordTime").apply()
    }
}
