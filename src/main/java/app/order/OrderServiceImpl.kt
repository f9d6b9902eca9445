/*
 * Implements the PushSdk service that AppJoint exposes, letting other modules open the order
 * screens without depending on their classes. Each open method builds an explicit Intent for one
 * order activity, packs the order id and related values as extras under fixed string keys, and
 * starts it from the given context. The receiving activities must read the same keys with matching
 * types. The name getters return class strings for callers that need to identify these screens.
 */
package app.order

import android.content.Context
import android.content.Intent
import android.location.Location
import android.util.Log

import cn.seldenor.order.ui.OrderCancleReasonActivity
import cn.seldenor.order.ui.OrderConfirmBillActivity
import cn.seldenor.order.ui.OrderEvaluationActivity
import cn.seldenor.order.ui.OrderOverActivity
import cn.seldenor.order.ui.OrderPushOrderActivity
import cn.seldenor.order.ui.OrderReceiveOrderCancleActivity
import cn.seldenor.order.ui.route.OrderRouteDetailedActivity

import app.sdk.callback.PushSdk
import app.base.common.util.DebugConfig

import io.github.prototypez.appjoint.core.ServiceProvider

@ServiceProvider
class OrderServiceImpl : PushSdk {
    /**
     * Each name is the KClass string form, comparable only with names produced the same way, as
     * MainServiceImpl also does.
     */
    override fun getReceiveOrderCancleActivityName(): String {
        return OrderReceiveOrderCancleActivity::class.toString()
    }

    override fun getCancleReasonActivityName(): String {
        return OrderCancleReasonActivity::class.toString()
    }

    override fun getRouteDetailedActivityName(): String {
        return OrderRouteDetailedActivity::class.toString()
    }

    override fun getPushOrderActivityName(): String {
        return OrderPushOrderActivity::class.toString()
    }

    override fun openConfirmBill(
        context: Context,
        orderId: String,
        isAppointment:Int,
        isPool: Boolean,
        transportType: Int,
        location: Location,
    ) {
        val intent = Intent(context, OrderConfirmBillActivity::class.java).apply {
            putExtra("orderId", orderId)
            putExtra("isPool", isPool)
            // transportType is reduced to a boolean: 2 gives true, and any other value, such as 0
            // or 1, gives false.
            putExtra("transport", transportType == 2)
            // Location is Parcelable, so it can travel as an intent extra.
            putExtra("location", location)
            // isAppointment stays an Int extra, so the receiver must read it with getIntExtra
            // rather than a boolean getter.
            putExtra("isAppointment", isAppointment)
            // NEW_TASK allows this screen to be started from a non-Activity context.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun openReceiveOrderCancle(context: Context, orderId: String, orderCancleType: Int, type: Int) {
        val intent = Intent(context, OrderReceiveOrderCancleActivity::class.java).apply {
            putExtra("orderId", orderId)
            // orderCancleType and type are passed as plain ints, and their meaning is left to the
            // receiving activity.
            putExtra("orderCancleType", orderCancleType)
            putExtra("type", type)
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun openPushOrder(context: Context, orderId: String, type: Int, location: Location) {
        val intent = Intent(context, OrderPushOrderActivity::class.java).apply {
            putExtra("orderId", orderId)
            putExtra("location", location)
            putExtra("type", type)
            // Only the context is logged, and only when DebugConfig reports debug mode.
            if (DebugConfig.isDebug()) {
                Log.i("GLOBL_LOG_PREFIX-->" + OrderServiceImpl::class.simpleName, "$context")
            }
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun openEvaluation(context: Context, isAppointment:Int, orderId: String) {
        // No NEW_TASK flag is set here, so the context must be an Activity for startActivity to
        // succeed.
        val intent = Intent(context, OrderEvaluationActivity::class.java).apply {
            putExtra("orderId", orderId)
            putExtra("isAppointment", isAppointment)
        }
        context.startActivity(intent)
    }

    override fun openOrderOver(context: Context, isAppointment:Int, orderId: String) {
        // Uses the same extras and keys as openEvaluation but targets OrderOverActivity, and it
        // likewise needs an Activity context.
        val intent = Intent(context, OrderOverActivity::class.java).apply {
            putExtra("orderId", orderId)
            putExtra("isAppointment", isAppointment)
        }
        context.startActivity(intent)
    }

}
