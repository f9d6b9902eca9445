/*
 * Drives the splash screen and SplashViewModel against the backend. The first start saves the
 * server settings and preferences, then sends a driver without an account to the login.
 * checkUpdate posts one event per check. checkUserInfo posts 4097 for a stored driver whatever
 * becomes of the device report. Events are collected with events, so each call's code is read by
 * its index in the list.
 */
package cn.seldenor.shiquancx.driver

import org.robolectric.RuntimeEnvironment
import app.base.common.util.PreferenceStore
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.mlogin.LoginActivity
import cn.seldenor.shiquancx.driver.viewmodel.SplashViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    @Test
    fun savesTheSettingsAndSendsADriverWithoutAccountToTheLogin() {
        Backend.fresh()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { shadowOf(splash).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        // The settings come back as config row 1314, which holds the MQTT socket host and port.
        val config = app.getAppDatabase().configDao().query(1314)!!
        assertEquals("tcp://127.0.0.1" to ":1883", config.socketHost to config.socketPort)
        assertEquals("周一、周三、周五", PreferenceStore.get(app, "takeCashDate", ""))
        assertEquals("出车成功，开始接单", PreferenceStore.get(app, "driver_out", ""))
        assertEquals(app.getString(R.string.order_order_running_tips) + app.getString(R.string.order_order_running_tips2),
            PreferenceStore.get(app, "driver_remind", ""))
        // The first start clears isFirstInstall.
        assertEquals(false, PreferenceStore.get(app, "isFirstInstall", true))
    }

    @Test
    fun offersTheNewerVersionAndNothingWhenUpToDate() {
        val backend = Backend.fresh()
        val viewModel = SplashViewModel()
        val events = events(viewModel)
        viewModel.checkUpdate()
        waitUntil { events.isNotEmpty() }
        // With the backend's default version, no update is offered and the event is 4113.
        assertEquals(listOf(4113), events)

        // A version code of 2 with mandatoryUpdate 1 offers the update as 4112, with the backend's
        // download URL and a dialog that cannot be skipped.
        backend.state.latestVersionCode = 2
        backend.state.mandatoryUpdate = 1
        viewModel.checkUpdate()
        waitUntil { events.size == 2 }
        assertEquals(4112, events[1])
        assertEquals(backend.state.downloadUrl, viewModel.downloadUrl)
        assertFalse(viewModel.CheckUpdateDialog().isOptional())
    }

    @Test
    fun aStoredDriverGoesOnToTheMainScreenAfterTheDeviceReport() {
        val backend = signedIn()
        PreferenceStore.put(app, "isFirstInstall", false)
        val viewModel = SplashViewModel()
        val events = events(viewModel)
        viewModel.checkUserInfo()
        waitUntil { events.isNotEmpty() }
        assertEquals(listOf(4097), events)
        // With no city stored, no login log reaches the backend.
        assertEquals(0, backend.state.loginLogs.size)

        PreferenceStore.put(app, "city", "杭州市")
        viewModel.checkUserInfo()
        waitUntil { events.size == 2 }
        assertEquals(4097, events[1])
        assertEquals("杭州市", backend.state.loginLogs.single()["cityName"])
        // Once the report is sent, loginLog is set in the preferences.
        assertEquals(true, PreferenceStore.get(app, "loginLog", false))

        // a report that cannot reach the server does not hold the driver either
        backend.stop()
        try {
            viewModel.checkUserInfo()
            waitUntil { events.size == 3 }
            assertEquals(4097, events[2])
        } finally {
            // Every test shares one server, so it is started again even when an assertion fails.
            backend.start()
        }
    }
}
