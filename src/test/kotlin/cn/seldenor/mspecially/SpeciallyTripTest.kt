/*
 * Drives the trip screen against the in-process backend and a local MQTT broker. openTrip signs in
 * and places an order already held by driver 1001 at stroke status 90. It applies the test's own
 * edits to the stored order map, readies permission and network, subscribes to the order's topics,
 * then opens the screen and waits until navigation has started. Each test then slides, clicks or
 * sends locations and checks the backend's order map, the messages on the broker, and views and
 * view model fields. Waits go through waitWithTimers so the app's timers keep running.
 */
package cn.seldenor.mspecially

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.place
import backend.placeOrder
import cn.seldenor.lbaidu.pickAddress
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.order.dialog.OrderCancleDialog
import cn.seldenor.order.dialog.OrderDriverSetAddressDialog
import cn.seldenor.order.ui.OrderCancleReasonActivity
import cn.seldenor.order.ui.OrderConfirmBillActivity
import cn.seldenor.order.ui.route.OrderRouteDetailedActivity
import cn.seldenor.shiquancx.driver.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpeciallyTripTest {

    /**
     * These are set only by openTrip. order() and any check on messages throw
     * UninitializedPropertyAccessException if a test uses them before calling it.
     */
    private lateinit var backend: BackendServer
    private lateinit var orderId: String
    private lateinit var messages: MutableList<String>

    /** The trip screen for an order the driver has grabbed, as the list opens it. */
    private fun openTrip(order: MutableMap<String, Any?>.() -> Unit = {}): SpeciallyOrderDetailedNewActivity {
        backend = signedIn()
        orderId = backend.state.placeOrder("深圳北站", 22.6098, 114.0292, "深圳湾公园", 22.5186, 113.9474)
        // The += merges into the stored map, so the placed order keeps its places and only gains
        // the holder and statuses.
        backend.state.orders[orderId]!! += mapOf<String, Any>("driverUid" to 1001L, "orderStatus" to 1, "strokeStatus" to 90)
        // The test's lambda runs with the stored order map as receiver, before the screen loads
        // the order, so its edits are what the screen sees.
        order().order()
        tripReady()
        // The + wildcard matches one topic level, so every subtopic directly under this order is
        // collected.
        messages = brokerMessages("sq/1/orderId/$orderId/+")
        // location() with no arguments puts the driver at its default fix, which is south of the
        // pickup the order was placed at.
        return startTrip(Intent(BaseApplication.get(), SpeciallyOrderDetailedNewActivity::class.java).putExtra("orderId", orderId).putExtra("location", location()))
    }

    private fun order() = backend.state.orders[orderId]!!

    @Test
    fun theTripScreenLoadsTheOrderAndReportsTheDriversLocation() {
        val trip = openTrip()
        // first throws NoSuchElementException when no view shows the pickup, so the lookup is the
        // actual check.
        assertEquals("深圳北站", texts(trip.window.decorView).first { it == "深圳北站" })
        // The JSON report writes latitude 22.6050 as 22.605, so this matches the driver's default
        // fix.
        waitWithTimers { synchronized(messages) { messages.any { it.contains("\"lat\":22.605") } } }
    }

    @Test
    fun theThreeSlidesTakeTheOrderToTheBill() {
        val trip = openTrip()
        slide(trip)
        waitWithTimers { trip.mViewModel.tripStage.get() == 1 }
        assertEquals(100, order()["strokeStatus"])
        slide(trip)
        waitWithTimers { trip.mViewModel.tripStage.get() == 2 }
        // This moves the driver next to the destination before the last slide, so the trip covers
        // enough distance for the distance and price checks at the end.
        sendLocation(location(22.5190, 113.9480))
        waitWithTimers { trip.mViewModel.location.latitude == 22.5190 }
        slide(trip)
        waitWithTimers { shadowOf(trip).nextStartedActivity?.component?.className == OrderConfirmBillActivity::class.java.name }
        assertEquals(130, order()["strokeStatus"])
        assertTrue(order()["travelDistance"] as Double > 5 && order()["price"] as Double > 10)
        // 110 is only seen on the broker, since the backend was checked at 100 and 130.
        waitWithTimers { synchronized(messages) { listOf(100, 110, 130).all { s -> messages.any { it.contains("\"strokeStatus\":$s") } } } }
    }

    @Test
    fun onTheTripTheDriverCallsOpensTheRouteSetsTheDestinationAndCancels() {
        // Clearing the destination address and setting the one-button flag makes the second slide
        // ask for a destination instead of going straight to stage 2.
        val trip = openTrip { place("destination")["address"] = ""; this["oneButtonFlag"] = 1 }
        assertTrue(texts(trip.window.decorView).contains("乘客未设置目的地"))
        trip.findViewById<View>(R.id.specially_call)!!.performClick()
        assertEquals("tel:13900000002", shadowOf(trip).nextStartedActivity.data.toString())
        trip.findViewById<View>(R.id.arrow_view)!!.performClick()
        assertEquals(OrderRouteDetailedActivity::class.java.name, shadowOf(trip).nextStartedActivity.component!!.className)

        slide(trip)
        waitWithTimers { trip.mViewModel.tripStage.get() == 1 }
        slide(trip)
        waitWithTimers { trip.supportFragmentManager.fragments.any { it is OrderDriverSetAddressDialog } }
        // 选择地址: the picker searches 深圳市, where the driver is; the second of 深圳北站 and 深圳站
        trip.supportFragmentManager.fragments.first { it is OrderDriverSetAddressDialog }.requireView()
            .findViewById<View>(cn.seldenor.order.R.id.order_setaddress_confirm)!!.performClick()
        // This searches "站" and picks the result at index 1, the second one.
        pickAddress(trip, "站", 1)
        waitWithTimers { trip.mViewModel.tripStage.get() == 2 }
        // The backend stores the picked place's coordinates as strings.
        assertEquals(mapOf("address" to "深圳站", "lat" to "22.5317", "lon" to "114.117"), order().place("destination"))
        waitWithTimers { texts(trip.window.decorView).contains("深圳站") }

        trip.findViewById<View>(R.id.specially_cancel)!!.performClick()
        waitWithTimers { trip.supportFragmentManager.fragments.any { it is OrderCancleDialog } }
        trip.supportFragmentManager.fragments.first { it is OrderCancleDialog }.requireView().findViewById<View>(cn.seldenor.order.R.id.order_cancle_confirm)!!.performClick()
        assertEquals(OrderCancleReasonActivity::class.java.name, shadowOf(trip).nextStartedActivity.component!!.className)
        // This delivers the reason screen's result directly under request code 16, with the reason
        // text and isPersonal 0; the activity then cancels the order and finishes.
        shadowOf(trip).callOnActivityResult(16, Activity.RESULT_OK, Intent().putExtra("orderCancleReason", "乘客联系不上").putExtra("isPersonal", 0))
        waitWithTimers { trip.isFinishing }
        // Status 8 is both returned to the caller and saved on the backend.
        assertEquals(8, shadowOf(trip).resultIntent.getIntExtra("orderStatus", 0))
        assertEquals(8, order()["orderStatus"])
        assertEquals("乘客联系不上", order()["cancelReason"])
    }

    @Test
    fun theNavigationTellsWhatRemainsUntilThePickUp() {
        val trip = openTrip()
        // the street-grid route to 深圳北站: 82 m west, then 533 m north, at 30 km/h
        assertEquals("剩余615.0米1分钟", trip.mViewModel.remainDistanceText.get().toString())
        // The longitude now matches the pickup's, so the west leg is done and only the north leg
        // is left.
        sendLocation(location(22.6050, 114.0292))
        // 533 m at 8.33 m/s is 63.96 s, which rounds to 64.
        waitWithTimers { trip.mViewModel.distance == 533 && trip.mViewModel.duration == 64 }
        assertEquals("剩余533.0米1分钟", trip.findViewById<TextView>(R.id.distance_text)!!.text.toString())
        // This is one ten-thousandth of a degree, about 11 m, south of the pickup; navigation is
        // expected to stop here.
        sendLocation(location(22.6097, 114.0292))
        waitWithTimers { trip.mViewModel.navigatingFlag == 0 }
    }

    @Test
    fun theTrackIsKeptAndUploadedOnTopicTracks() {
        val trip = openTrip()
        // This opens a second subscription. appConnected is already true from openTrip, so the
        // wait in brokerMessages returns at once.
        val tracks = brokerMessages("tracks")
        listOf(22.6059, 22.6068, 22.6077, 22.6086).forEach { lat ->
            sendLocation(location(lat, 114.0300))
            // Waiting for each fix to reach the view model keeps them as separate points in the
            // track.
            waitWithTimers { trip.mViewModel.location.latitude == lat }
        }
        // The upload is called by hand here, so the test does not wait for the trip's own upload
        // timing.
        trip.mViewModel.mileageManager!!.uploadTracks()
        waitWithTimers { synchronized(tracks) { tracks.isNotEmpty() } }
        // from the first fix on; the straight line keeps only its ends (the trip's own upload may go at the third fix)
        assertTrue(tracks[0], tracks[0].contains("\"orderSn\":\"$orderId\"") &&
            Regex("\"location\":\\[\\[114.03,22.6059],\\[114.03,22.60(77|86)]]").containsMatchIn(tracks[0]))
    }
}
