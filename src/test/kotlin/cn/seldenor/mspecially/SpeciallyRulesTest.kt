/*
 * Checks three rules of the specially-car module under Robolectric: how SpeciallyMainViewModel
 * turns order records into list rows and spoken announcements, how bindOrderInfo maps a stroke
 * status onto the trip stage and a UI event, and how MileageCalculationCoreManager filters and
 * fills the location track it stores. The track test feeds the manager only through broadcasts on
 * the location action. It idles the main looper after each one so the fix is handled before the
 * next is sent. It then reads the stored points back through the app database's location DAO.
 */
package cn.seldenor.mspecially

import android.content.Intent
import app.base.common.util.TimeFormatter
import cn.seldenor.lbaidu.util.mileageutil.MileageCalculationCoreManager
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel
import cn.seldenor.mspecially.viewmodel.SpeciallyOrderDetailViewModel
import cn.seldenor.shiquancx.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class SpeciallyRulesTest {

    /**
     * Only the id, appointment flag, destination, car type and one-button flag vary; the id also
     * serves as the order number. The fixed seat count, distance, mark-up and start stamp let each
     * row's text be predicted, e.g. priceMakUp 5.0 shows as "加价5.00元" and reckonDistance 1.2 as
     * "距您1.2公里".
     */
    private fun record(orderId: String, appointment: Int, destination: String, carType: Int, oneButton: Int) = NearOrderBean.Record().apply {
        this.orderId = orderId; orderSn = orderId; isAppointment = appointment; destinationAddress = destination
        this.carType = carType; oneButtonFlag = oneButton; seatNum = 2; originAddress = "深圳北站"; reckonDistance = 1.2
        priceMakUp = 5.0; startTime = "1700000000000"; nickName = "李女士"
    }

    @Test
    fun orderRowsAndTheirSpokenTexts() {
        val model = SpeciallyMainViewModel()
        // The list manager must exist before updateOrders, and the last assertion reads it through
        // orderListManager!!.
        model.initOrderListManager()
        // A is a pooled (carType 2) appointment with no destination; B is a real-time order with
        // carType 1 and the one-button flag set.
        model.updateOrders(listOf(record("A", 1, "", 2, 0), record("B", 0, "深圳湾公园", 1, 1)))
        // Destructuring takes the first two rows in itemList order, and the cast fails if a row is
        // not an OrderBean.
        val (pool, shake) = model.itemList.map { it as SpeciallyMainViewModel.OrderBean }
        // The appointment row gets the full date-time and the real-time row only the time. The
        // empty destination becomes a gray placeholder. carType 2 sets polingVisi 1 and, with
        // seatNum 2, gives "拼车2座".
        assertEquals(listOf("预约", TimeFormatter.formatDateTime(1700000000000), "乘客未设置目的地", R.color.public_gray_bac0, 1, "拼车2座", "加价5.00元", "距您1.2公里"),
            listOf(pool.appointmentText, pool.timeText, pool.endText, pool.endColor, pool.polingVisi, pool.poolingText.get(), pool.price.get().toString(), pool.distanceText.get().toString()))
        // carType 1 hides the pooling line, so polingVisi is 0.
        assertEquals(listOf("实时", TimeFormatter.formatTime(1700000000000), "深圳湾公园", 0), listOf(shake.appointmentText, shake.timeText, shake.endText, shake.polingVisi))
        // the first is spoken at once, the one-button order waits its turn
        assertEquals(listOf("系统推荐预约订单，从深圳北站，到距您1.2公里"), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList)
        // The queued text uses the one-button wording and leaves out the destination.
        assertEquals(listOf("系统推荐一键叫车订单，从深圳北站出发，距您1.2公里"), model.orderListManager!!.wordList())
    }

    @Test
    fun theStrokeStatusSetsTheTripStage() {
        val model = SpeciallyOrderDetailViewModel()
        // Each triple gives a stroke status, the trip stage it must produce and the uiEvent value
        // it must post; only 100 and 115 move the stage off 0.
        for ((stroke, stage, event) in listOf(Triple(90, 0, 6553), Triple(100, 1, 6553), Triple(115, 2, 8195), Triple(105, 0, 16384), Triple(130, 0, 16384))) {
            // Resetting the stage each round keeps a stage left by the previous triple from
            // passing the next check.
            model.tripStage.set(0)
            model.strokeStatus = stroke
            SpeciallyOrderDetailViewModel.bindOrderInfo(model, OrdeInfo().apply { strokeStatus = stroke })
            assertEquals("stroke $stroke", stage, model.tripStage.get())
            assertEquals("stroke $stroke", event, model.uiEvent.value)
        }
    }

    @Test
    fun theTrackKeepsPlausibleFixesAndFillsJumpsAlongTheRoute() {
        val app = BaseApplication.get()
        // The manager is attached and started before any fix is sent, so it is already tracking
        // when the broadcasts below arrive.
        MileageCalculationCoreManager().apply { attach(app); startTracking(true, "SP1", 2, 2, "SP1") }
        val dao = app.getAppDatabase().bdLocationDao()
        // Fixes default to 10 m/s, a speed the filter keeps; the tests below pass 0.5 and 50 to
        // test both limits.
        fun fix(lat: Double, lon: Double, speed: Float = 10f) {
            Thread.sleep(5) // each fix is stamped with the clock, and the points are read back in stamp order
            app.sendBroadcast(Intent("bdnavlocation.action").putExtra("location", location(lat, lon).also { it.speed = speed }))
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        fix(22.6000, 114.0300)
        fix(22.6009, 114.0300)
        // These are the same coordinates as the previous fix, so this fix counts as a repeat.
        fix(22.6009, 114.0300)
        fix(22.6018, 114.0300, 0.5f)
        fix(22.6018, 114.0300, 50f)
        fix(22.6036, 114.0300)
        // the first fix, with no previous point, is kept as it is; the repeated, too slow and too fast ones are dropped
        waitUntil { dao.queryTime(0, Long.MAX_VALUE).size == 3 }
        assertEquals(listOf(22.6000, 22.6009, 22.6036), dao.queryTime(0, Long.MAX_VALUE).map { it.latitude })
        // a jump is filled with the route's points, the corner of the street grid among them
        Thread.sleep(1000)
        // This jumps about 0.009° north and 0.01° east from the last kept point. The corner the
        // wait looks for keeps the old latitude with the new longitude, so the fill runs east
        // first and then north.
        fix(22.6126, 114.0400)
        waitUntil { dao.queryTime(0, Long.MAX_VALUE).any { it.latitude == 22.6036 && it.longitude == 114.04 } }
        // each fill spreads the time since its own previous fix over its own points, so its last one is now
        Thread.sleep(1000)
        val beforeSecondJump = System.currentTimeMillis()
        fix(22.6216, 114.0500)
        waitUntil { dao.queryTime(0, Long.MAX_VALUE).any { it.latitude == 22.6216 && it.longitude == 114.05 } }
        // Only the second fill lies east of 114.04, since the first fill ends there.
        val second = dao.queryTime(0, Long.MAX_VALUE).filter { it.latitude >= 22.6126 && it.longitude > 114.04 }
        // If the fill's last point were stamped at the previous fix, about a second earlier, this
        // check would fail.
        assertTrue(second.maxOf { it.locationTime } > beforeSecondJump - 200)
    }
}
