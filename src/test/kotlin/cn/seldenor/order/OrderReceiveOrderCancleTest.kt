/*
 * Checks the screen shown when a passenger cancels one leg of a carpool. After the driver
 * confirms, it broadcasts refresh.action with the driver's other open leg, so the trip carries on
 * with that order.
 */
package cn.seldenor.order

import android.content.Intent
import android.widget.TextView
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.mspecially.texts
import cn.seldenor.order.ui.OrderReceiveOrderCancleActivity
import cn.seldenor.shiquancx.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderReceiveOrderCancleTest {

    @Test
    fun aCarpoolLegThatThePassengerCancelledHandsTheTripToTheNextLeg() {
        val (backend, cancelled) = signedInWithOrder(strokeStatus = 100, carType = 2)
        // This is a second carpool leg for the same driver, at the same stroke status.
        val next = driversOrder(backend, strokeStatus = 100, carType = 2)
        // Status 8 marks the first leg as cancelled before the screen loads it.
        backend.state.orders[cancelled]!!["orderStatus"] = 8
        val screen = Robolectric.buildActivity(OrderReceiveOrderCancleActivity::class.java, Intent().putExtra("orderId", cancelled)).setup().get()
        waitUntil { "深圳北站" in texts(screen.window.decorView) }
        screen.findViewById<TextView>(R.id.order_cancelled_ok)!!.performClick()
        // This reads the broadcasts Robolectric recorded and takes the first refresh.action.
        val sent = { shadowOf(BaseApplication.get()).broadcastIntents.firstOrNull { it.action == "refresh.action" } }
        waitUntil { sent() != null }
        assertEquals(next, sent()!!.getStringExtra("orderId"))
    }
}
