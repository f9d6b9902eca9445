/*
 * Drives the order module's view models and route screens against the backend in Robolectric, then
 * checks both what the UI reports and what the backend stored. Each test gets its order from
 * signedInWithOrder or driversOrder, which place a trip for driver 1001 at a chosen stroke status
 * with a price of 35.5. View models are built fresh for each case, and their uiEvent codes are
 * collected with events before the first call. Answers arrive on other threads, so they are
 * awaited with waitUntil, which idles the main looper until its condition holds.
 */
package cn.seldenor.order

import android.app.Activity
import android.content.Intent
import app.base.common.util.PreferenceStore
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.view.BindingRecycleView
import cn.seldenor.mspecially.location
import cn.seldenor.order.ui.OrderCancleReasonActivity
import cn.seldenor.order.ui.route.OrderRouteDetailedActivity
import cn.seldenor.order.viewmodel.OrderConfirmBillViewModel
import cn.seldenor.order.viewmodel.OrderPushViewModel
import cn.seldenor.shiquancx.driver.events
import cn.seldenor.shiquancx.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {

    /** Online the bill waits for the passenger's pay (4097); cash is paid when billed (4098). A transport's own fare replaces the price. */
    @Test
    fun theBillFollowsTheWayOfPaying() {
        val (backend, online) = signedInWithOrder()
        // The second order is also at stroke status 130 but is billed as cash, so the two ways of
        // paying can be compared side by side.
        val cash = driversOrder(backend, strokeStatus = 130)
        for ((orderId, offlinePay) in listOf(online to 0, cash to 1)) {
            // The preference is written before the view model is built; 0 pairs with the online
            // order and 1 with the cash one.
            PreferenceStore.put(BaseApplication.get(), "offlinePay", offlinePay)
            val bill = OrderConfirmBillViewModel()
            val events = events(bill)
            bill.setOrderId(orderId)
            // Only the online bill is marked as a transport, so only it uses the entered fare of
            // 60; the cash bill keeps the order's price of 35.5.
            bill.transport().set(offlinePay == 0)
            bill.fare.set("60")
            bill.tollFee.set("5")
            waitUntil { bill.priceText.get() != null }
            assertTrue(bill.isPayEnabled())
            bill.submitBill()
            waitUntil { 4097 in events || 4098 in events }
            assertEquals(if (offlinePay == 0) 4097 else 4098, events.last())
        }
        val bills = backend.state.order.bills
        // Online: the fare of 60 plus the toll of 5 gives 65, which stays unpaid until the
        // passenger pays.
        assertEquals(listOf(65.0, false), listOf(bills[online]!!.total, bills[online]!!.paid))
        // Cash: the order's own price of 35.5 plus the toll of 5 gives 40.5, already marked paid.
        assertEquals(listOf(40.5, true), listOf(bills[cash]!!.total, bills[cash]!!.paid))
    }

    @Test
    fun aPushedOrderIsTitledByItsPushType() {
        val (backend, orderId) = signedInWithOrder(strokeStatus = 0)
        backend.state.orders[orderId]!!["isAppointment"] = 1
        val titles = listOf(R.string.public_system_push_order, R.string.public_booking_order, R.string.public_scan_order,
            R.string.public_shark_order, R.string.public_push_the_single_near).map { BaseApplication.get().getString(it) }
        // Push types 1 to 5 map to titles[type - 1]. A new view model for each type keeps one
        // type's title from carrying into the next.
        for (type in 1..5) {
            val push = OrderPushViewModel()
            push.setLocation(location())
            push.setPushType(type)
            push.initOrderInfo(1, orderId)
            waitUntil { push.getTitleText().get() != null }
            assertEquals(titles[type - 1], push.getTitleText().get())
        }
    }

    /** A leg cancelled with its reason goes; with none left the route closes. */
    @Test
    fun aCancelledLegLeavesTheRoute() {
        val (backend, orderId) = signedInWithOrder(strokeStatus = 100, carType = 2)
        // "routeIsPool" opens the route as a pool. With a carType 2 order at stroke status 100,
        // the list is expected to hold a single leg.
        val route = Robolectric.buildActivity(OrderRouteDetailedActivity::class.java, Intent().putExtra("routeIsPool", true)).setup().get()
        val legs = route.findViewById<BindingRecycleView>(R.id.order_route_list)!!
        waitUntil { legs.childCount == 1 }
        legs.getChildAt(0).findViewById<android.view.View>(R.id.order_route_cancel)!!.performClick()
        // Robolectric does not launch the reason screen, so the test builds it from the intent
        // that the route started for its result.
        val asked = shadowOf(route).nextStartedActivityForResult
        val reasons = Robolectric.buildActivity(OrderCancleReasonActivity::class.java, asked.intent).setup().get()
        val list = reasons.findViewById<BindingRecycleView>(R.id.order_reason_list)!!
        waitUntil { list.childCount == backend.state.order.cancelReasons.size }
        (list.getChildAt(3) as android.view.ViewGroup).getChildAt(0).performClick()
        // Picking a reason finishes the reason screen at once; its result is then handed back to
        // the route by hand.
        assertTrue(reasons.isFinishing)
        shadowOf(route).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(reasons).resultIntent)
        // With its only leg gone the route closes, and the backend records order status 8 together
        // with the text of the fourth reason.
        waitUntil { route.isFinishing }
        assertEquals(listOf(8, "车辆故障"), backend.state.orders[orderId]!!.let { listOf(it["orderStatus"], it["cancelReason"]) })
    }
}
