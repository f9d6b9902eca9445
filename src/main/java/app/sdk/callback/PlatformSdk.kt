package app.sdk.callback

import android.content.Context
import android.content.Intent
import app.base.common.config.RouteService

interface PlatformSdk {
    fun init(context: Context)

    fun pay(
        partnerId: String,
        prepayId: String,
        nonceStr: String,
        timeStamp: String,
        sign: String,
        callback: PayCallback
    )

    fun getAppSecret(): String

    fun getSdkClient(): RouteService?
    fun createIntent(context: Context): Intent
    fun stop(context: Context)
    fun start()
    fun getAppKey(): String

    interface PayCallback {
        fun onResult(code: Int)
    }
}
