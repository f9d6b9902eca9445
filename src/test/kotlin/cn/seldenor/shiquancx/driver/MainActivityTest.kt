/*
 * Runs MainActivity in Robolectric against the backend and checks startup, the permission prompts,
 * going on and off duty, the message tab, certification, back handling, payment and crash saving.
 * Each test first calls the private signedIn, which resets the backend, stores the signed-in
 * driver and sets the overlay and location permissions. It then calls start, which waits until the
 * subtitle shows the driver's data. Tests that need a position call located, which sends a GPS
 * location through the app's location service and waits for the view model to hold it.
 */
package cn.seldenor.shiquancx.driver

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import androidx.navigation.findNavController
import app.base.common.config.RouteService
import app.base.common.util.StorageUtil
import app.mqtt.MqttManager
import app.sdk.callback.PlatformSdk
import backend.BackendServer
import backend.placeOrder
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.mlogin.dialog.UserAgreementDisagreeDialog
import cn.seldenor.shiquancx.driver.dialog.LocationTipDialog
import io.github.prototypez.appjoint.AppJoint
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    /** A signed-in driver on a device that lets the app draw overlays and read the location. */
    private fun signedIn(permitted: Boolean = true): BackendServer {
        val backend = Backend.fresh().also { signIn(it) }
        // The overlay permission and the location permissions both follow permitted; the location
        // provider is switched on either way.
        ShadowSettings.setCanDrawOverlays(permitted)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        if (permitted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        return backend
    }

    /**
     * Waiting for a non-empty subtitle lets the driver's data arrive before any test clicks or
     * asserts.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main ->
        waitUntil { main.mBinding.subtitleText.text.isNotEmpty() }
    }

    /** A GPS fix near 深圳北站 reaches the main screen through the app's location service. */
    private fun located(main: MainActivity) {
        deviceFix(22.61, 114.03)
        waitUntil { main.viewModel.location != null }
        // The location reaching the view model carries an adcode extra filled in by reverse
        // geocoding.
        assertEquals("440309", main.viewModel.location!!.extras!!.getString("adcode"))
    }

    @Test
    fun showsTheDriversNumbersAndStartsLocationAndMqtt() {
        val backend = signedIn()
        // A single order for driver 1001 at stroke status 134 is expected to show as "1单" in the
        // subtitle.
        backend.state.orders["F1"] = mutableMapOf("orderId" to "F1", "driverUid" to 1001L, "strokeStatus" to 134)
        val main = start()
        waitUntil { main.mBinding.subtitleText.text.toString() == "1单" }
        assertEquals("专车", main.mBinding.titleText.text.toString())
        assertEquals("100.0分", main.mBinding.detailText.text.toString())
        // The main screen starts the location foreground service itself.
        assertEquals(LocationForegroundService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        var published = false
        // Publishing is tried again on every pass until one succeeds, because the MQTT client
        // connects in the background after start.
        waitUntil {
            MqttManager.getInstance(app).publish("probe", "x", object : IMqttActionListener {
                override fun onSuccess(token: IMqttToken?) { published = true }
                override fun onFailure(token: IMqttToken?, exception: Throwable?) {}
            })
            published
        }
        // The main activity registers itself as the platform's main route service.
        assertSame(main, AppJoint.service(PlatformSdk::class.java).getMainRouteService() as RouteService)
    }

    /** On a device that does not let the app draw overlays, the driver answers the prompt with the button. */
    private fun answerTheOverlayPrompt(button: Int): MainActivity {
        signedIn(permitted = false)
        val main = start()
        val overlay = main.supportFragmentManager.findFragmentByTag(UserAgreementDisagreeDialog::class.java.simpleName) as UserAgreementDisagreeDialog
        // Idling first lets the dialog be created before its button is looked up; idling
        // afterwards runs whatever the answer posts.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (overlay.dialog as android.app.AlertDialog).getButton(button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun asksForTheOverlayThenExplainsTheLocationPermission() {
        // Declining the overlay still leads on to the location-permission explanation.
        val main = answerTheOverlayPrompt(android.app.AlertDialog.BUTTON_NEGATIVE)
        waitUntil { main.supportFragmentManager.findFragmentByTag(LocationTipDialog::class.java.simpleName) != null }
    }

    @Test
    fun backFromTheOverlaySettingTheLocationPermissionIsExplained() {
        val main = answerTheOverlayPrompt(android.app.AlertDialog.BUTTON_POSITIVE)
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.action)
        // The permission is granted before the result is delivered, as the settings screen would
        // leave it.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(main).receiveResult(settings.intent, android.app.Activity.RESULT_OK, null)
        waitUntil { main.supportFragmentManager.findFragmentByTag(LocationTipDialog::class.java.simpleName) != null }
    }

    @Test
    fun goesOnlineAfterTheGuideAndOfflineAgain() {
        val backend = signedIn()
        val main = start()
        main.mBinding.certStatusText.performClick()
        // Without a location, pressing the duty button only shows a toast.
        assertEquals(main.getString(R.string.person_not_location), ShadowToast.getTextOfLatestToast())
        located(main)
        main.mBinding.certStatusText.performClick()
        waitUntil { main.guideToOrderDialog?.view != null }
        (main.guideToOrderDialog!!.requireView() as android.view.ViewGroup).getChildAt(1).performClick()
        waitUntil { main.guideToOrderDialog == null }
        main.mBinding.certStatusText.performClick()
        // On duty, the backend's carStatus is 1, the button reads outcaring and the nav shows
        // specially; the next click reverses all three.
        waitUntil { backend.state.drivers.getValue(1001L).carStatus == 1 && main.mBinding.certStatusText.text == main.getString(R.string.outcaring) }
        waitUntil { main.findNavController(R.id.car_nav).currentDestination?.id == R.id.specially }
        main.mBinding.certStatusText.performClick()
        waitUntil { backend.state.drivers.getValue(1001L).carStatus == 0 && main.mBinding.certStatusText.text == main.getString(R.string.outcar) }
        waitUntil { main.findNavController(R.id.car_nav).currentDestination?.id == R.id.message }
    }

    @Test
    fun theMessageTabShowsTheRunningOrderAndOpensIt() {
        val backend = signedIn()
        val orderId = backend.state.placeOrder("深圳北站", 22.6098, 114.0292, "深圳湾公园", 22.5186, 113.9474)
        // Stroke status 100 with order status 1 gives a running order, which the message tab
        // lists.
        backend.state.orders[orderId]!! += mapOf<String, Any>("driverUid" to 1001L, "orderStatus" to 1, "strokeStatus" to 100)
        val main = start()
        located(main)
        // The current tab is the primary navigation fragment of the car_nav host, and its first
        // child is the order list.
        val tab = main.supportFragmentManager.findFragmentById(R.id.car_nav)!!.childFragmentManager.primaryNavigationFragment!!
        val list = (tab.requireView() as android.view.ViewGroup).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        waitUntil { list.childCount == 1 }
        val row = list.getChildAt(0) as android.view.ViewGroup
        assertEquals("深圳北站", (row.getChildAt(1) as android.widget.TextView).text.toString())
        // In the row, the second child shows the start point and the fourth shows the
        // order_the_passengers text.
        assertEquals(main.getString(R.string.order_the_passengers), (row.getChildAt(3) as android.widget.TextView).text.toString())
        row.performClick()
        val trip = shadowOf(main).nextStartedActivity
        assertEquals("cn.seldenor.mspecially.SpeciallyOrderDetailedNewActivity", trip.component?.className)
        assertEquals(orderId, trip.getStringExtra("orderId"))
        // started in the caller's task, so that the trip's result reaches it
        assertEquals(0, trip.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun anUncertifiedDriverIsSentToCertification() {
        val backend = signedIn()
        backend.state.drivers.getValue(1001L).certifyStatus = 0
        val main = start()
        // certifyStatus 0 makes the info layout visible and moves the nav to the cert destination.
        waitUntil { main.mBinding.infoLayout.visibility == View.VISIBLE && main.findNavController(R.id.car_nav).currentDestination?.id == R.id.cert }
        val apply = (main.mBinding.infoLayout as android.view.ViewGroup).getChildAt(0)
        assertEquals(main.getString(R.string.cert_apply_to_join), (apply as android.widget.TextView).text.toString())
        apply.performClick()
        var cert: Intent? = null
        // nextStartedActivity takes each started intent off the queue, so the loop keeps reading
        // until the certification screen's intent appears.
        waitUntil { cert = shadowOf(main).nextStartedActivity; cert?.component?.className == "cn.seldenor.speciallycert.CertAuthActivity" }
        assertEquals(0x10, cert!!.getIntExtra("flag", 0))
        assertEquals("C1001", cert!!.getStringExtra("certifyId"))
    }

    @Test
    fun backTwiceLeavesAndTheHeaderOpensThePersonalCentre() {
        signedIn()
        val main = start()
        // Five seconds pass on the clock before the first back press, which only shows a toast.
        // The second press comes with no time passed and finishes the activity; the header click
        // in between does not count.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        main.onBackPressed()
        assertEquals(main.getString(R.string.public_press_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        main.findViewById<View>(R.id.iv_main_head)!!.performClick()
        assertEquals("com.bellano.module_person.ui.PersonalMainActivity", shadowOf(main).nextStartedActivity.component?.className)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun weChatPayFailsWithoutWeChat() {
        signedIn()
        start()
        var code: Int? = null
        AppJoint.service(PlatformSdk::class.java).pay("p", "prepay", "n", "1", "s", object : PlatformSdk.PayCallback {
            override fun onResult(result: Int) {
                code = result
            }
        })
        // WeChat is not installed under Robolectric, so the callback already holds ERR_SENT_FAILED
        // when pay returns.
        assertEquals(com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_SENT_FAILED, code)
    }

    @Test
    fun aCrashIsSaved() {
        signedIn()
        val main = start()
        // Starting the main screen installs CrashHandler as the default uncaught-exception
        // handler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is app.main.crash.CrashHandler)
        // The crashInfo of a "Crash" broadcast is written to the background crash log, followed by
        // a newline.
        main.sendBroadcast(Intent("Crash").setPackage(main.packageName).putExtra("crashInfo", "boom"))
        val saved = File(StorageUtil.getStorageDir(app), "crash/seldenor_background_crash.log")
        waitUntil { saved.exists() }
        assertEquals("boom\n", saved.readText())
    }
}
