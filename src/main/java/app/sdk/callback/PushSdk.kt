/*
 * Contract exposing activity names and openers for order screens: push order, bill confirmation,
 * cancellation, completion, evaluation and route details. Openers take an order id plus integer
 * flags, and some also take a Location.
 */
package app.sdk.callback

import android.content.Context
import android.location.Location

interface PushSdk {
    fun openOrderOver(context: Context, isAppointment: Int, orderId: String)

    fun getReceiveOrderCancleActivityName(): String

    fun openPushOrder(
        context: Context,
        orderId: String,
        type: Int,
        location: Location
    )

    fun openConfirmBill(
        context: Context,
        orderId: String,
        isAppointment: Int,
        isPool: Boolean,
        transportType: Int,
        location: Location
    )

    fun getCancleReasonActivityName(): String
    /**
     * Takes two separate integer codes, a cancel type and a type.
     */
    fun openReceiveOrderCancle(context: Context, orderId: String, orderCancleType: Int, type: Int)

    fun openEvaluation(context: Context, isAppointment: Int, orderId: String)

    fun getRouteDetailedActivityName(): String
    fun getPushOrderActivityName(): String

}
