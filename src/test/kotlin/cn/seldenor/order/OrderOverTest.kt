/*
 * Checks two order screens against the in-process backend. The finished-order screen shows the
 * passenger, stars, comment and bill total, and opens the bill detail. The order pool lists a
 * placed order and opens it on the push screen as a nearby order.
 */
package cn.seldenor.order

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import backend.OrderState
import backend.placeOrder
import cn.seldenor.lpublic.view.BindingRecycleView
import cn.seldenor.mspecially.location
import cn.seldenor.mspecially.texts
import cn.seldenor.order.ui.OrderBillDetailActivity
import cn.seldenor.order.ui.OrderOverActivity
import cn.seldenor.order.ui.OrderPoolActivity
import cn.seldenor.order.ui.OrderPushOrderActivity
import cn.seldenor.shiquancx.driver.signedIn
import cn.seldenor.shiquancx.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderOverTest {

    @Test
    fun aFinishedOrderShowsItsPassengerStarsAndPriceAndOpensItsBill() {
        val (backend, orderId) = signedInWithOrder(strokeStatus = 134)
        // The screen shows 45.5元, the sum of the first two amounts, 35.5 and 10.0.
        backend.state.order.bills[orderId] = OrderState.Bill(35.5, 10.0, 0.0, 0.0, online = false)
        // Rank 4 is drawn as four filled stars out of five, "★★★★☆".
        backend.state.order.comments[orderId] = OrderState.Comment(4, "准时守信,礼貌热情", "")
        val over = Robolectric.buildActivity(OrderOverActivity::class.java, Intent().putExtra("orderId", orderId)).setup().get()
        val text = { texts(over.window.decorView).joinToString("") }
        waitUntil { text().contains("45.5元") && text().contains("★★★★☆") }
        assertEquals(true, text().contains("李女士") && text().contains("深圳北站") && text().contains("礼貌热情"))

        over.findViewById<TextView>(R.id.order_over_bill)!!.performClick()
        // The bill detail is built from the intent the finished-order screen started, so it gets
        // whatever extras that screen put in.
        val bill = Robolectric.buildActivity(OrderBillDetailActivity::class.java, shadowOf(over).nextStartedActivity).setup().get()
        val lines = { texts(bill.window.decorView).joinToString("") }
        waitUntil { lines().contains("过桥费") }
        assertEquals(true, lines().contains("合计") && lines().contains("45.5元"))
    }

    @Test
    fun theOrderPoolOpensATappedOrderAsANearbyPush() {
        val backend = signedIn()
        val orderId = backend.state.placeOrder("深圳北站", 22.6097, 114.0290, "深圳湾公园", 22.5230, 113.9440)
        val pool = Robolectric.buildActivity(OrderPoolActivity::class.java, Intent().putExtra("location", location())).setup().get()
        val orders = pool.findViewById<BindingRecycleView>(R.id.order_pool_list)!!
        waitUntil { orders.childCount == 1 }
        (orders.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        val push = shadowOf(pool).nextStartedActivity
        // Type 5 is the same value the push test uses for a nearby order.
        assertEquals(listOf(OrderPushOrderActivity::class.java.name, orderId, 5),
            listOf(push.component!!.className, push.getStringExtra("orderId"), push.getIntExtra("type", 0)))
    }
}
