/*
 * Robolectric tests that drive the person screens from end to end against the backend's state.
 * Each test opens a screen the way the app does: through SimpleFragmentActivity, through the
 * AppJoint lifecycle service, or after a real login. It waits for the backend's data to arrive,
 * then clicks, broadcasts or answers the image picker. Finally it checks the backend's state and
 * the intents that the screens started. Robolectric only records started activities, so each
 * recorded intent is taken with shadowOf and built into the next activity by hand.
 */
package com.bellano.module_person

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.sdk.callback.LifecycleCallback
import cn.seldenor.lpublic.data.entry.data.person.OrderItemEntity
import cn.seldenor.mlogin.LoginActivity
import cn.seldenor.mspecially.texts
import cn.seldenor.order.ui.OrderOverActivity
import cn.seldenor.shiquancx.driver.Backend
import cn.seldenor.shiquancx.driver.waitUntil
import cn.seldenor.speciallycert.answerPicker
import cn.seldenor.shiquancx.driver.signedIn
import com.bellano.module_person.ui.PersonalMainActivity
import com.bellano.module_person.ui.car.CarListFragment
import com.bellano.module_person.ui.car.CarListVModel
import com.bellano.module_person.ui.car.audit.CarAuditFragment
import com.bellano.module_person.ui.center.PersonalCenterFragment
import com.bellano.module_person.ui.center.updatephone.PersonalCenterUpdatePhoneFragment
import com.bellano.module_person.ui.order.PersonalOrderFragment
import com.bellano.module_person.ui.simple.SimpleClazzEntity
import com.bellano.module_person.ui.simple.SimpleFragmentActivity
import io.github.prototypez.appjoint.AppJoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonTest {

    /**
     * A bare activity that only serves as the starting point for intents. It is built on first use
     * within each test.
     */
    private val main by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** The screen as the app opens it: SimpleFragmentActivity hosting the fragment. */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> open(fragment: Class<F>): F {
        // start() only records the intent on main. The intent is then taken back and built into
        // the real host, whose first fragment is expected to be the one named. A wrong class fails
        // with a ClassCastException at the caller.
        SimpleFragmentActivity.start(main, SimpleClazzEntity(fragment))
        val host = Robolectric.buildActivity(SimpleFragmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        return host.supportFragmentManager.fragments[0] as F
    }

    @Test
    fun myCarsListsTheCarsChoosesOneAndOpensItsAudit() {
        val backend = signedIn()
        val cars = open(CarListFragment::class.java)
        waitUntil { cars.vm.carList.size == 3 }
        (cars.vm.carList[1] as CarListVModel.CarItemModel).onClickView(1)
        // The row is read with getOrNull and a safe cast, so the poll does not throw if the list
        // is briefly shorter while it reloads after the choice.
        waitUntil { (cars.vm.carList.getOrNull(1) as? CarListVModel.CarItemModel)?.isChosen() == true }
        assertEquals("CAR2", backend.state.person.chosenCar[1001L])

        // findViewHolderForAdapterPosition gives null until the list has laid that row out, and
        // then the double bang throws. The click starts the audit screen for a result with request
        // code 2000.
        cars.requireView().findViewById<RecyclerView>(R.id.rv_car)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val audit = shadowOf(cars.requireActivity()).nextStartedActivityForResult
        assertEquals(2000, audit.requestCode)
        assertEquals(CarAuditFragment::class.java.name, audit.intent.getStringExtra("clazz"))
        assertEquals("CCCAR2", audit.intent.getStringExtra("ID"))
    }

    @Test
    fun personalInfoShowsTheProfileChangesTheAvatarAndOpensThePhoneScreen() {
        val backend = signedIn()
        // The personal centre is reached through the service that AppJoint looks up. The intent
        // that it starts from main is built into PersonalMainActivity.
        AppJoint.service(LifecycleCallback::class.java).openPersonalCenter(main)
        val centre = Robolectric.buildActivity(PersonalMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The name field fills only once the profile has come back from the backend.
        waitUntil { centre.findViewById<TextView>(R.id.ed_name)!!.text.toString() == "张师傅" }
        val info = centre.supportFragmentManager.findFragmentById(R.id.person_main_fragment) as PersonalCenterFragment

        // Action 10 opens the image picker. answerPicker writes a 64 by 48 PNG into the cache and
        // returns it as the picker's result, and the avatar must then reach both the model and the
        // backend for driver 1001.
        info.vm.onViewClick(10)
        answerPicker(centre)
        waitUntil { info.vm.userInfo.get()?.avatar != null }
        assertEquals(true, backend.state.person.avatars[1001L]?.isNotEmpty())

        // Action 2 opens the phone screen and passes the current number in the PHONE extra.
        info.vm.onViewClick(2)
        val phone = shadowOf(centre).nextStartedActivity
        assertEquals(PersonalCenterUpdatePhoneFragment::class.java.name, phone.getStringExtra("clazz"))
        assertEquals("13800000001", phone.getStringExtra("PHONE"))
    }

    @Test
    fun myOrdersLoadPageByPageAndFollowStatusBroadcasts() {
        val backend = signedIn()
        // With twelve orders, the first load fills ten rows and onLoadMore adds the remaining two.
        repeat(12) {
            backend.state.orders["P$it"] = mutableMapOf("orderId" to "P$it", "driverUid" to 1001L, "serviceType" to 2,
                "orderStatus" to 1, "strokeStatus" to 90, "origin" to mapOf("address" to "起点$it"))
        }
        val orders = open(PersonalOrderFragment::class.java)
        waitUntil { orders.vm.dataList.size == 10 }
        orders.onLoadMore()
        waitUntil { orders.vm.dataList.size == 12 }

        // setPackage confines the broadcast to the app's own package. The test then expects the
        // updated row at the top of the list, carrying the broadcast's order and stroke statuses.
        orders.requireActivity().sendBroadcast(Intent("updateStatus").setPackage(orders.requireContext().packageName)
            .putExtra("mOrderId", "P11").putExtra("orderStatus", 8).putExtra("strokeStatus", 134))
        waitUntil { (orders.vm.dataList[0] as OrderItemEntity).orderStatus == 8 }
        assertEquals(134, (orders.vm.dataList[0] as OrderItemEntity).strokeStatus)
    }

    @Test
    fun thePersonalCentreOpensMyCarsAndMyOrdersWhereAFinishedOrderOpensItsEnd() {
        // This test starts from a fresh backend and signs in through the login screen, so that the
        // role which login stores decides whether the car entry shows.
        val backend = Backend.fresh()
        // signing in stores the driver's role: a main driver, who has cars
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(cn.seldenor.shiquancx.driver.R.id.login_phone)!!.setText("13800000001")
        login.findViewById<EditText>(cn.seldenor.shiquancx.driver.R.id.login_password)!!.setText("123456")
        login.findViewById<View>(cn.seldenor.shiquancx.driver.R.id.login_submit)!!.performClick()
        // The login screen finishes once sign-in has completed.
        waitUntil { login.isFinishing }
        backend.state.orders["F1"] = mutableMapOf("orderId" to "F1", "driverUid" to 1001L, "serviceType" to 2,
            "orderStatus" to 3, "strokeStatus" to 134, "origin" to mapOf("address" to "深圳北站"))

        val centre = Robolectric.buildActivity(PersonalMainActivity::class.java).setup().get()
        val car = centre.findViewById<View>(R.id.fl_car)!!
        // The car entry has to be visible, and its label fills in asynchronously, so the test
        // waits for the label text.
        assertEquals(View.VISIBLE, car.visibility)
        waitUntil { texts(car).contains("车辆信息") }
        car.performClick()
        assertEquals(CarListFragment::class.java.name, shadowOf(centre).nextStartedActivity.getStringExtra("clazz"))

        centre.findViewById<View>(R.id.person_main_order)!!.performClick()
        // The order entry starts SimpleFragmentActivity with PersonalOrderFragment. That intent is
        // built by hand, as in open().
        val host = Robolectric.buildActivity(SimpleFragmentActivity::class.java, shadowOf(centre).nextStartedActivity).setup().get()
        val orders = host.supportFragmentManager.fragments[0] as PersonalOrderFragment
        waitUntil { orders.vm.dataList.size == 1 }
        val list = orders.requireView().findViewById<RecyclerView>(R.id.brv_load)!!
        // The data can arrive before the list has laid out its first row, so the test waits for
        // the row's view holder before clicking it.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val over = shadowOf(host).nextStartedActivity
        // Clicking the row of order F1 opens OrderOverActivity and passes F1 as the orderId extra.
        assertEquals(OrderOverActivity::class.java.name, over.component!!.className)
        assertEquals("F1", over.getStringExtra("orderId"))
    }
}
