package app.sdk.callback

import android.content.Context
import android.location.Location

interface PushSdk {
    fun unbindAlias(context: Context, isAppointment: Int, orderId: String)

    fun getToken(): String

    fun sendLocationNotice(
        context: Context,
        orderId: String,
        type: Int,
        location: Location
    )

    fun sendDetailNotification(
        context: Context,
        orderId: String,
        isAppointment: Int,
        isPool: Boolean,
        transportType: Int,
        location: Location
    )

    fun getVersion(): String
    fun sendNotification(context: Context, orderId: String, orderCancleType: Int, type: Int)

    fun bindAlias(context: Context, isAppointment: Int, orderId: String)

    fun getRegion(): String
    fun getChannelId(): String

}
