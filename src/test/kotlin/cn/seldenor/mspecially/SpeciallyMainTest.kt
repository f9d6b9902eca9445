/*
 * Robolectric tests of the special-car order list against a fake backend. Each test signs in,
 * places orders through backend.state, opens SpeciallyMainFragment in a bare activity, sends a
 * location and waits with timers until the screen reacts. They cover listing and speaking a nearby
 * order, offering a running order again, and grabbing an order with the statuses that follow. They
 * also cover the prompt for an appointment within the hour, an order already taken, the carpool
 * header, and announcements from the background service.
 */
package cn.seldenor.mspecially

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.base.common.util.TimeFormatter
import backend.placeOrder
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.other.GlobOrderListService
import cn.seldenor.mspecially.fragment.SpeciallyMainFragment
import cn.seldenor.order.dialog.OrderPromptBoolingFormDialog
import cn.seldenor.order.dialog.OrderRunningDialog
import cn.seldenor.shiquancx.driver.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class SpeciallyMainTest {

    /**
     * Hosts the list fragment in a plain activity's content view and commits synchronously, so its
     * views exist when this returns.
     */
    private fun openList(): Pair<AppCompatActivity, SpeciallyMainFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SpeciallyMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun aNearbyOrderIsListedAndAnnounced() {
        val backend = signedIn()
        // One order starts in Shenzhen near the driver and one in Guangzhou, so the list must hold
        // only the first.
        backend.state.placeOrder("深圳北站", 22.6098, 114.0292, "深圳湾公园", 22.5186, 113.9474)
        backend.state.placeOrder("广州南站", 22.9890, 113.2690, "广州塔", 23.1065, 113.3245)
        val (activity, fragment) = openList()
        sendLocation(location())
        waitWithTimers { texts(activity.window.decorView).any { it.contains("深圳北站") } }
        assertEquals(1, fragment.viewModel.itemList.size)
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText!!.contains("从深圳北站"))
    }

    @Test
    fun aRunningOrderIsOfferedAgainAndResumed() {
        val backend = signedIn()
        val orderId = backend.state.placeOrder("深圳北站", 22.6098, 114.0292, "深圳湾公园", 22.5186, 113.9474)
        // Gives the order to the signed-in driver (uid 1001, the uid a grab records) with these
        // statuses, so opening the list offers it again in an OrderRunningDialog tagged with the
        // order id.
        backend.state.orders[orderId]!! += mapOf<String, Any>("driverUid" to 1001L, "orderStatus" to 1, "strokeStatus" to 100)
        val (activity, _) = openList()
        sendLocation(location())
        waitWithTimers { activity.supportFragmentManager.findFragmentByTag(orderId) is OrderRunningDialog }
        val dialog = activity.supportFragmentManager.findFragmentByTag(orderId)!!.requireView()
        assertTrue(texts(dialog).contains("从深圳北站"))
        // Confirming the dialog must start the trip detail activity with the same order id.
        dialog.findViewById<View>(cn.seldenor.order.R.id.order_running_confirm)!!.performClick()
        val trip = shadowOf(activity).nextStartedActivity
        assertEquals(SpeciallyOrderDetailedNewActivity::class.java.name, trip.component!!.className)
        assertEquals(orderId, trip.getStringExtra("orderId"))
    }

    @Test
    fun grabbingAnOrderPublishesItsStatusAndOpensTheTrip() {
        val backend = signedIn()
        val orderId = backend.state.placeOrder("深圳北站", 22.6098, 114.0292, "深圳湾公园", 22.5186, 113.9474)
        // Subscribes to the order's status topic before the grab so no message is missed; the list
        // is shared, so it is read under its monitor.
        val messages = brokerMessages("sq/1/orderId/$orderId/status")
        tripReady()
        val (activity, _) = openList()
        sendLocation(location())
        waitWithTimers { activity.findViewById<View>(R.id.specially_grab) != null }
        activity.findViewById<View>(R.id.specially_grab)!!.performClick()
        // The trip shows up among the application's started activities, not the list activity's,
        // so the test checks there.
        waitWithTimers { shadowOf(BaseApplication.get()).peekNextStartedActivity() != null }
        val started = shadowOf(BaseApplication.get()).nextStartedActivity
        assertEquals(orderId, started.getStringExtra("orderId"))
        assertEquals(1001L, backend.state.orders[orderId]!!["driverUid"])
        // The grab must publish orderStatus 1 with strokeStatus 90 in JSON on that topic.
        waitWithTimers { synchronized(messages) { messages.any { it.contains("\"orderStatus\":1") && it.contains("\"strokeStatus\":90") } } }
        val trip = startTrip(started)
        assertTrue(texts(trip.window.decorView).containsAll(listOf("深圳北站", "深圳湾公园")))
        // a real-time order has no deadline line
        assertEquals(View.GONE, trip.findViewById<View>(R.id.time_text)!!.visibility)
        // Sliding the trip control must move the trip to stage 1 and the backend's strokeStatus
        // from 90 to 100.
        slide(trip)
        waitWithTimers { trip.mViewModel.tripStage.get() == 1 }
        assertEquals(100, backend.state.orders[orderId]!!["strokeStatus"])
    }

    @Test
    fun grabbingWithAnAppointmentWithinTheHourAsksFirst() {
        val backend = signedIn()
        // Thirty minutes ahead (30 × 60 000 ms), inside the hour that makes a grab ask first.
        val appointmentTime = System.currentTimeMillis() + 30 * 60_000
        val appointment = backend.state.placeOrder("深圳北站", 22.6098, 114.0292, "宝安机场", 22.6253, 113.8108, isAppointment = 1, appointmentTime = appointmentTime)
        // The appointment already belongs to this driver, so grabbing another order clashes with
        // it.
        backend.state.orders[appointment]!! += mapOf<String, Any>("driverUid" to 1001L, "orderStatus" to 1, "strokeStatus" to 90)
        val orderId = backend.state.placeOrder("深圳北站", 22.6098, 114.0292, "深圳湾公园", 22.5186, 113.9474)
        val (activity, fragment) = openList()
        sendLocation(location())
        waitWithTimers { activity.findViewById<View>(R.id.specially_grab) != null }
        // a service-city prompt (0x1007) shown and closed again leaves nothing behind
        repeat(2) { fragment.viewModel.uiEvent.value = 0x1007; waitWithTimers { true } }
        activity.findViewById<View>(R.id.specially_grab)!!.performClick()
        waitWithTimers { fragment.childFragmentManager.fragments.any { it is OrderPromptBoolingFormDialog && it.isVisible } }
        val prompt = fragment.childFragmentManager.fragments.first { it is OrderPromptBoolingFormDialog }.requireView()
        assertTrue(texts(prompt).contains("出发时间：" + TimeFormatter.formatAppointmentTime(appointmentTime)))
        // Before consent, the new order stays ungrabbed at orderStatus 0; consenting then assigns
        // it to uid 1001.
        assertEquals(0, backend.state.orders[orderId]!!["orderStatus"])
        prompt.findViewById<View>(cn.seldenor.order.R.id.order_prompt_consent)!!.performClick()
        waitWithTimers { backend.state.orders[orderId]!!["driverUid"] == 1001L }
    }

    @Test
    fun anOrderTakenMeanwhileIsReportedWithoutATime() {
        val backend = signedIn()
        val orderId = backend.state.placeOrder("深圳北站", 22.6098, 114.0292, "深圳湾公园", 22.5186, 113.9474)
        val (activity, fragment) = openList()
        sendLocation(location())
        waitWithTimers { activity.findViewById<View>(R.id.specially_grab) != null }
        // Another driver (1002) takes the order after the list shows it but before the grab, so
        // the grab must end in the 订单已被抢 prompt.
        backend.state.orders[orderId]!! += mapOf<String, Any>("driverUid" to 1002L, "orderStatus" to 1)
        activity.findViewById<View>(R.id.specially_grab)!!.performClick()
        waitWithTimers { fragment.childFragmentManager.fragments.any { it is OrderPromptBoolingFormDialog } }
        val prompt = fragment.childFragmentManager.fragments.first { it is OrderPromptBoolingFormDialog }.requireView()
        assertTrue(texts(prompt).contains("订单已被抢"))
        // This prompt hides its time line, unlike the appointment prompt that shows 出发时间.
        assertEquals(View.GONE, prompt.findViewById<View>(cn.seldenor.order.R.id.order_prompt_time)!!.visibility)
    }

    @Test
    fun theCarpoolHeaderSumsTheOrdersInTheCarAndOpensTheFirst() {
        val backend = signedIn()
        // Two carpool orders (carType 2) taking 1 and 2 seats, both given to this driver; the
        // header must then read 2 orders and 1 seat left.
        val first = backend.state.placeOrder("深圳北站", 22.6098, 114.0292, "深圳湾公园", 22.5186, 113.9474, carType = 2, seatNum = 1)
        backend.state.placeOrder("深圳北站", 22.6098, 114.0292, "南山", 22.5330, 113.9300, carType = 2, seatNum = 2)
        backend.state.orders.values.forEach { it += mapOf<String, Any>("driverUid" to 1001L, "orderStatus" to 1, "strokeStatus" to 90) }
        val (activity, _) = openList()
        sendLocation(location())
        val header = activity.findViewById<TextView>(R.id.specially_carpool)!!
        waitWithTimers { header.visibility == View.VISIBLE }
        assertEquals("当前拼车2单，剩余座位1个", header.text.toString())
        header.performClick()
        assertEquals(first, shadowOf(BaseApplication.get()).nextStartedActivity.getStringExtra("orderId"))
    }

    @Test
    fun inTheBackgroundTheServiceKeepsAnnouncingNearbyOrders() {
        val backend = signedIn()
        // The order-list service is created first, so it is running when the activity goes to the
        // background.
        val service = Robolectric.buildService(GlobOrderListService::class.java).create()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, SpeciallyMainFragment()).commitNow()
        sendLocation(location())
        // the app goes to the background: it tells the list, which hands its refresh to the service
        controller.pause().stop()
        // The order is placed only after the activity stops, so its announcement shows that
        // refreshing goes on in the background.
        backend.state.placeOrder("深圳北站", 22.6098, 114.0292, "深圳湾公园", 22.5186, 113.9474)
        waitWithTimers { shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText?.contains("从深圳北站") == true }
        service.destroy()
    }
}
