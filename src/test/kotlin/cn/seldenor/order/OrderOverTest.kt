package cn.seldenor.order

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import backend.OrderState
import cn.seldenor.lpublic.view.BindingRecycleView
import cn.seldenor.order.ui.OrderBillDetailActivity
import cn.seldenor.order.ui.OrderOverActivity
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
        val backend = signedInWithOrder(strokeStatus = 134)
        backend.state.order.bills["OR1001"] = OrderState.Bill(35.5, 10.0, 0.0, 0.0, online = false)
        backend.state.order.comments["OR1001"] = OrderState.Comment(4, "准时守信,礼貌热情", "")
        val over = Robolectric.buildActivity(OrderOverActivity::class.java, Intent().putExtra("orderId", "OR1001")).setup().get()
        val text = { over.window.decorView.allText() }
        waitUntil { text().contains("45.5元") && text().contains("★★★★☆") }
        assertEquals(true, text().contains("李女士") && text().contains("深圳北站") && text().contains("礼貌热情"))

        over.findViewById<TextView>(R.id.order_over_bill)!!.performClick()
        val bill = Robolectric.buildActivity(OrderBillDetailActivity::class.java, shadowOf(over).nextStartedActivity).setup().get()
        val lines = bill.window.decorView.let { { it.allText() } }
        waitUntil { lines().contains("过桥费") }
        assertEquals(true, lines().contains("合计") && lines().contains("45.5元"))
    }

    private fun android.view.View.allText(): String = when (this) {
        is TextView -> text.toString()
        is ViewGroup -> (0 until childCount).joinToString("") { getChildAt(it).allText() }
        else -> ""
    }
}
