package cn.seldenor.shiquancx.driver

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import backend.BackendServer
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.other.LocationForegroundService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, started once for all tests on the port that the app's setting names. */
object Backend {
    val server: BackendServer by lazy { BackendServer().start() }

    /** A fresh backend state for the test that calls it. */
    fun fresh(): BackendServer = server.also { it.state = backend.State() }
}

/** Signs the backend's driver in and stores them as the app's user. */
fun signIn(backend: BackendServer) {
    val driver = backend.state.signIn("13800000001", "123456")!!
    BaseApplication.get().getAppDatabase().userDao().insert(UserBean().apply {
        uid = driver.uid; userName = driver.phone; tokenType = "Bearer"; accessToken = driver.token!!
    })
}

/** The events that the view model posts from now on, in order. */
fun events(viewModel: BaseViewModel<*>) = mutableListOf<Int>().also { list -> viewModel.uiEvent.observeForever { list.add(it) } }

/** A fresh backend whose driver is signed in on the device. */
fun signedIn(): BackendServer = Backend.fresh().also { signIn(it) }

/** A fix from the device's GPS as the app's location service hands it on, named by the map's reverse geocoding. */
fun deviceFix(lat: Double, lon: Double): Location {
    val app = BaseApplication.get()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    Robolectric.buildService(LocationForegroundService::class.java).create()
    shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon })
    var fix: Location? = null
    waitUntil { fix = shadowOf(app).broadcastIntents.lastOrNull { it.action == LocationForegroundService.ACTION }?.getParcelableExtra("location"); fix != null }
    return fix!!
}

/** Runs the main looper until the condition holds: answers arrive from background threads. */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(10)
    }
}
