/*
 * Checks the carpool route screen against the in-process backend. Transferring a leg by phone
 * number hands it to the other registered driver, takes it off the list and lowers the first
 * driver's count of transfers left. Picking a leg's destination in the address picker stores it on
 * the backend, and a route screen opened later shows it.
 */
package cn.seldenor.order

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import backend.State
import backend.place
import cn.seldenor.lbaidu.pickAddress
import cn.seldenor.lpublic.view.BindingRecycleView
import cn.seldenor.mspecially.location
import cn.seldenor.mspecially.sendLocation
import cn.seldenor.mspecially.texts
import cn.seldenor.order.dialog.OrderDriverSetAddressDialog
import cn.seldenor.order.ui.route.OrderRouteDetailedActivity
import cn.seldenor.shiquancx.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OrderRouteDetailedTest {

    @Test
    fun aCarpoolLegHandedToAnotherDriverLeavesTheRoute() {
        val (backend, _) = signedInWithOrder(strokeStatus = 100, carType = 2)
        val second = driversOrder(backend, strokeStatus = 100, carType = 2)
        // Adding the second driver lets the phone number typed below resolve to driver 1002.
        backend.state.drivers[1002L] = State.Driver(1002L, "13800000002", "123456", "王师傅")
        val route = Robolectric.buildActivity(OrderRouteDetailedActivity::class.java, Intent().putExtra("routeIsPool", true)).setup().get()
        val legs = route.findViewById<BindingRecycleView>(R.id.order_route_list)!!
        waitUntil { legs.childCount == 2 }
        legs.getChildAt(1).findViewById<View>(R.id.order_route_transfer)!!.performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        (ask.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText("13800000002")
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { legs.childCount == 1 }
        assertEquals(1002L, backend.state.orders[second]!!["driverUid"])
        // One transfer leaves driver 1001 with 2 transfers.
        assertEquals(2, backend.state.order.transfersLeft[1001L])
    }

    @Test
    fun aLegsDestinationIsPickedInTheAddressPicker() {
        val (backend, orderId) = signedInWithOrder(strokeStatus = 110, carType = 2)
        val route = Robolectric.buildActivity(OrderRouteDetailedActivity::class.java, Intent().putExtra("routeIsPool", true)).setup().get()
        // The location is sent after the screen is up, so the address picker has a current fix to
        // search around.
        sendLocation(location())
        val legs = route.findViewById<BindingRecycleView>(R.id.order_route_list)!!
        waitUntil { legs.childCount == 1 }
        legs.getChildAt(0).findViewById<View>(R.id.order_route_destination)!!.performClick()
        waitUntil { route.supportFragmentManager.fragments.any { it is OrderDriverSetAddressDialog } }
        route.supportFragmentManager.fragments.first { it is OrderDriverSetAddressDialog }.requireView()
            .findViewById<View>(R.id.order_setaddress_confirm)!!.performClick()
        pickAddress(route, "站", 1)
        waitUntil { backend.state.orders[orderId]!!.place("destination")["address"] == "深圳站" }
        // the passenger has yet to confirm: the route shows the new destination when it is opened again
        val again = Robolectric.buildActivity(OrderRouteDetailedActivity::class.java, Intent().putExtra("routeIsPool", true)).setup().get()
        waitUntil { texts(again.findViewById(R.id.order_route_list)!!).contains("深圳站") }
    }
}
