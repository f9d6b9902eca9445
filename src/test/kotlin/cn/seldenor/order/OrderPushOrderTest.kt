/*
 * Checks the push screen for a new order. With type 5 it shows and speaks the order as a nearby
 * recommendation. Grabbing it records driver 1001 and stroke status 90 on the backend, publishes
 * the status and opens the trip screen. With type 1 it shows a system push, and grabbing it still
 * assigns the driver before the next screen starts.
 */
package cn.seldenor.order

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.widget.TextView
import backend.placeOrder
import cn.seldenor.mspecially.SpeciallyOrderDetailedNewActivity
import cn.seldenor.mspecially.brokerMessages
import cn.seldenor.mspecially.location
import cn.seldenor.mspecially.texts
import cn.seldenor.order.ui.OrderPushOrderActivity
import cn.seldenor.shiquancx.driver.signedIn
import cn.seldenor.shiquancx.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class OrderPushOrderTest {

    @Test
    fun aNearbyOrderIsShownSpokenAndGrabbed() {
        val backend = signedIn()
        val orderId = backend.state.placeOrder("深圳北站", 22.6097, 114.0290, "深圳湾公园", 22.5230, 113.9440)
        val published = brokerMessages("sq/1/orderId/$orderId/status")
        val push = Robolectric.buildActivity(OrderPushOrderActivity::class.java,
            Intent().putExtra("orderId", orderId).putExtra("location", location()).putExtra("type", 5)).setup().get()
        waitUntil { "附近订单推荐" in texts(push.window.decorView) }
        // The driver's default fix is about 520 m south and 100 m east of the pickup, so only the
        // first digit of the distance is fixed.
        assertTrue(texts(push.window.decorView).any { it.matches(Regex("距您5\\d\\d\\.\\d米")) })
        val spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance() as TextToSpeech).lastSpokenText
        // Cutting at the first "5", where the distance starts, keeps the varying metres out of the
        // comparison.
        assertEquals("系统推荐实时订单，从深圳北站，到深圳湾公园距您", spoken.substringBefore("5"))

        push.findViewById<TextView>(R.id.order_push_grab)!!.performClick()
        var trip: Intent? = null
        waitUntil { shadowOf(push).nextStartedActivity?.also { trip = it } != null }
        assertEquals(SpeciallyOrderDetailedNewActivity::class.java.name, trip!!.component!!.className)
        // The grab sets the driver and stroke status 90 on the stored order.
        assertEquals(listOf<Any>(1001L, 90), backend.state.orders[orderId]!!.let { listOf(it["driverUid"], it["strokeStatus"]) })
        waitUntil { published.isNotEmpty() }
        assertTrue(published[0].contains("\"orderStatus\":1") && published[0].contains("\"strokeStatus\":90"))
    }

    @Test
    fun aSystemPushedOrderNotYetTakenIsGrabbedBeforeItsTripOpens() {
        val backend = signedIn()
        val orderId = backend.state.placeOrder("深圳北站", 22.6097, 114.0290, "深圳湾公园", 22.5230, 113.9440)
        val push = Robolectric.buildActivity(OrderPushOrderActivity::class.java,
            Intent().putExtra("orderId", orderId).putExtra("location", location()).putExtra("type", 1)).setup().get()
        waitUntil { "系统推送订单" in texts(push.window.decorView) }
        push.findViewById<TextView>(R.id.order_push_grab)!!.performClick()
        waitUntil { shadowOf(push).nextStartedActivity != null }
        // The order was not yet held by a driver, so the grab must record driver 1001 before the
        // next screen opens.
        assertEquals(1001L, backend.state.orders[orderId]!!["driverUid"])
    }
}
