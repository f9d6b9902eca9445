package app.sdk.callback

import android.content.Context
import android.content.Intent
import app.base.common.config.RouteService

interface PlatformSdk {
    fun init(context: Context)

    fun share(
        title: String,
        content: String,
        path: String,
        id: String,
        type: String,
        shareCallback: ShareCallback
    )

    fun getAppSecret(): String

    fun getSdkClient(): RouteService?
    fun createIntent(context: Context): Intent
    fun stop(context: Context)
    fun start()
    fun getAppKey(): String

    interface ShareCallback {
        fun onResult(code: Int)
    }
}
