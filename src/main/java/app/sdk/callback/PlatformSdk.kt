/*
 * Contract for launching and navigating to the main screen, naming the splash and main activities,
 * looking up a route service, and paying, with the integer outcome delivered through the nested
 * PayCallback.
 */
package app.sdk.callback

import android.content.Context
import android.content.Intent
import app.base.common.config.RouteService

interface PlatformSdk {
    fun openMain(context: Context)

    fun pay(
        partnerId: String,
        prepayId: String,
        nonceStr: String,
        timeStamp: String,
        sign: String,
        callback: PayCallback
    )

    fun getSplashActivityName(): String

    fun getMainRouteService(): RouteService?
    fun createMainIntent(context: Context): Intent
    fun bringMainToFront(context: Context)
    fun start()
    fun getMainActivityName(): String

    /**
     * Receives the payment outcome as an integer code.
     */
    interface PayCallback {
        fun onResult(code: Int)
    }
}
