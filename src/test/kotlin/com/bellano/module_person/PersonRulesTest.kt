/*
 * Robolectric tests of the person module's row rules and list models. Order rows are parsed from
 * small JSON objects with Gson, and their display getters are compared with the app's own strings
 * and resources through text(). Paging of the order list and choosing a car run against the
 * backend that signedIn() returns, which the tests change directly through its state maps.
 * Asynchronous loads are awaited with waitUntil before anything is asserted.
 */
package com.bellano.module_person

import android.view.View
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.entry.data.person.OrderItemEntity
import cn.seldenor.shiquancx.driver.events
import cn.seldenor.shiquancx.driver.waitUntil
import cn.seldenor.shiquancx.driver.signedIn
import com.bellano.module_person.ui.car.CarListVModel
import com.bellano.module_person.ui.order.PersonalOrderVModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PersonRulesTest {

    private fun text(id: Int) = BaseApplication.get().getString(id)

    /**
     * Each case sets only the fields it concerns, so every getter is also run against orders where
     * the other fields are missing.
     */
    private fun order(json: String) = Gson().fromJson(json, OrderItemEntity::class.java)

    @Test
    fun orderRowsNameTheServiceAndShowPriceAndStatus() {
        assertEquals(text(R.string.public_substitute), order("""{"serviceType":4}""").getTextIName())
        assertEquals(text(R.string.public_specially), order("""{"serviceType":9}""").getTextIName())
        // A driverPrice of 12.5 is shown with two decimals after the yuan sign, then one space and
        // the status text. The next case has no price and gives 0.00.
        assertEquals("￥12.50 " + text(R.string.public_status_2), order("""{"serviceType":2,"orderStatus":3,"driverPrice":12.5}""").getTextIPrice())
        assertEquals("￥0.00 " + text(R.string.public_status_3), order("""{"serviceType":2,"orderStatus":4}""").getTextIPrice())
        // With serviceType 6, the same status and price give the status text alone, with no price
        // before it.
        assertEquals(text(R.string.public_status_2), order("""{"serviceType":6,"orderStatus":3,"driverPrice":12.5}""").getTextIPrice())
        assertEquals(text(R.string.public_status_6), order("""{"serviceType":2,"orderStatus":8,"isPlatformPay":1}""").getTextIPrice())
        assertEquals(text(R.string.public_status_4), order("""{"serviceType":2,"orderStatus":9}""").getTextIPrice())
        // With oneButtonFlag 0 and carType 2, the pooling label is followed by the public_zuo
        // string. With flag 1 the test expects visibility 0, which is View.VISIBLE.
        assertEquals(text(R.string.public_order_pooling) + text(R.string.public_zuo), order("""{"oneButtonFlag":0,"carType":2}""").getPoolingText())
        assertEquals(0, order("""{"oneButtonFlag":1,"carType":2}""").getPolingVisi())
        // An empty order falls back to the public_endaddress text and the public_black_9 colour.
        assertEquals(text(R.string.public_endaddress), order("""{}""").getEndText())
        assertEquals(R.color.public_black_9, order("""{}""").getEndColor())
        assertFalse(order("""{"serviceType":6}""").getAppointmentTimeVisible())
    }

    @Test
    fun aShortPageIsTheLastAndRefreshStartsAgain() {
        val backend = signedIn()
        fun place(id: String) {
            // Every placed order belongs to driver 1001 and has the same service type and
            // statuses, so only the id tells the orders apart.
            backend.state.orders[id] = mutableMapOf("orderId" to id, "driverUid" to 1001L, "serviceType" to 2, "orderStatus" to 5, "strokeStatus" to 134)
        }
        repeat(10) { place("P$it") }
        val orders = PersonalOrderVModel()
        // The loaded list gains one entry per finished load, so each waitUntil on its size waits
        // for exactly one more response.
        val loaded = events(orders)
        orders.refresh()
        waitUntil { loaded.size == 1 }
        orders.loadMore()
        waitUntil { loaded.size == 2 }
        place("P10")
        // This third loadMore comes after an eleventh order, P10, has been placed. The page stays
        // 2 and the list stays at ten rows, so the call fetched nothing once the earlier load had
        // come back.
        orders.loadMore()
        assertEquals(2, orders.page)
        assertEquals(10, orders.dataList.size)

        // Refresh starts again from the first page and replaces the list rather than appending to
        // it. P10 now comes first, and the count is still ten.
        orders.refresh()
        waitUntil { loaded.size == 3 }
        assertEquals("P10", (orders.dataList[0] as OrderItemEntity).id)
        assertEquals(10, orders.dataList.size)
    }

    @Test
    fun carRowsShowTheirStateAndOnlyAnotherCarCanBeChosen() {
        val backend = signedIn()
        val cars = CarListVModel()
        // Every row shares the fixed id CAR1 and the same plate. Only the state, the chosen flag,
        // the co-driver and the brand vary between cases.
        fun car(state: Int?, chosen: Int?, coDriver: String? = null, brand: String? = null) =
            cars.CarItemModel("CAR1", 2, state, "CC1", coDriver, null, chosen, "京A1", brand, 1)
        assertEquals(R.mipmap.driver_recruitment_hot, car(1, 0).getStateIcon())
        assertEquals(R.mipmap.driver_audit_failure, car(3, 0).getStateIcon())
        // States 1 and 3 each have an icon. State 2 gives resource id 0, which means no icon.
        assertEquals(0, car(2, 0).getStateIcon())
        // A null brand adds nothing to the plate except the two trailing spaces, and a co-driver
        // name must not bring a literal "null" into the sub-driver text.
        assertEquals("京A1  ", car(2, 0).getLicenceLabel())
        assertEquals(View.GONE, car(2, 0).getCoDriverVisibility())
        assertFalse(car(2, 0, coDriver = "李师傅").getSubDriverText().contains("null"))

        // The backend marks CAR9 as driver 1001's chosen car. The row below has its chosen flag at
        // 1, so clicking it only shows the person_car_check toast.
        backend.state.person.chosenCar[1001L] = "CAR9"
        car(2, 1).onClickView(1)
        assertEquals(text(R.string.person_car_check), ShadowToast.getTextOfLatestToast())
        // Running the queued main-thread work first means that any request the click had posted
        // would have reached the backend before CAR9 is checked.
        ShadowLooper.idleMainLooper()
        assertEquals("CAR9", backend.state.person.chosenCar[1001L])
    }
}
