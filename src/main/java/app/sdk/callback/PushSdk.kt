package app.sdk.callback

import android.content.Context
import android.location.Location

interface PushSdk {
    fun unbindAlias(context: Context, i: Int, region: String)

    fun getToken(): String

    fun sendLocationNotice(
        content: Context,
        data: String,
        title: Int,
        receiver: Location
    )

    fun sendDetailNotification(
        content: Context,
        data: String,
        title: Int,
        receiver: Boolean,
        sender: Int,
        receive: Location
    )

    fun getVersion(): String
    fun sendNotification(content: Context, message: String, extra: Int, mode: Int)

    fun bindAlias(context: Context, i: Int, region: String)

    fun getRegion(): String
    fun getChannelId(): String

}
