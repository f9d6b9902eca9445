/*
 * Checks the bill screen for an offline-paid order. The screen is given the device's last fix and
 * loads that district's pricing. It takes the fees the driver types, records the bill on the
 * backend, publishes the new status on the order's topic and opens the evaluation.
 */
package cn.seldenor.order

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import app.base.common.util.PreferenceStore
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.mspecially.brokerMessages
import cn.seldenor.mspecially.texts
import cn.seldenor.order.ui.OrderConfirmBillActivity
import cn.seldenor.order.ui.OrderEvaluationActivity
import cn.seldenor.shiquancx.driver.deviceFix
import cn.seldenor.shiquancx.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderConfirmBillTest {

    @Test
    fun aCashBillIsRecordedAnnouncedAndGoesOnToTheEvaluation() {
        val (backend, orderId) = signedInWithOrder()
        // With offlinePay set to 1, the recorded bill is expected to come back marked paid.
        PreferenceStore.put(BaseApplication.get(), "offlinePay", 1)
        val published = brokerMessages("sq/1/orderId/$orderId/status")
        // the trip hands on the device's last fix, at 深圳湾公园: the pricing is that district's
        val fix = deviceFix(22.5186, 113.9474)
        val bill = Robolectric.buildActivity(OrderConfirmBillActivity::class.java, Intent().putExtra("orderId", orderId).putExtra("location", fix)).setup().get()
        // The pricing text is shown only once the district lookup has answered, so the fees are
        // typed after that.
        waitUntil { texts(bill.window.decorView).any { it.contains("城市440305") } }
        bill.findViewById<EditText>(R.id.etBrifee)!!.setText("10")
        bill.findViewById<EditText>(R.id.etParkingfee)!!.setText("5")
        bill.findViewById<TextView>(R.id.order_confirm_bill)!!.performClick()
        var next: Intent? = null
        waitUntil { shadowOf(bill).nextStartedActivity?.also { next = it } != null }
        assertEquals(OrderEvaluationActivity::class.java.name, next!!.component!!.className)
        val recorded = backend.state.order.bills[orderId]!!
        // 50.5 less the typed 10 and 5 leaves 35.5, the priced part of the bill.
        assertEquals(50.5, recorded.total, 0.001)
        assertTrue(recorded.paid)
        waitUntil { published.isNotEmpty() }
        // The first message on the status topic carries order status 3 and stroke status 133.
        assertTrue(published[0].contains("\"orderStatus\":3") && published[0].contains("\"strokeStatus\":133"))
    }
}
