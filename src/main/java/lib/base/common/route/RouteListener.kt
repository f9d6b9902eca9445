package lib.base.common.route

import android.content.Intent

/**
 * What the main screen does when the business type or the mode changes.
 */
interface RouteListener {
    /** Forgets the order that was under way. */
    fun resetServiceType()

    fun getIntentData(): Intent

    fun getNavHostId(): Int

    /** Loads the driver again for the current business type. */
    fun syncServiceType()

    /** The mode changed: the orders are checked again. */
    fun onSwitchModeRefresh()
}
