package cn.seldenor.mspecially

import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import app.base.common.util.PreferenceStore
import app.mqtt.MqttManager
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.shiquancx.driver.waitUntil
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The driver near 深圳北站, where the test orders start. */
fun location(lat: Double = 22.6050, lon: Double = 114.0300) = Location("gps").apply { latitude = lat; longitude = lon; speed = 10f }

fun sendLocation(location: Location) =
    BaseApplication.get().sendBroadcast(Intent(LocationForegroundService.ACTION).putExtra("location", location))

/** Waits as waitUntil does, letting the app's timers run: each round moves the clock on by a second. */
fun waitWithTimers(condition: () -> Boolean) = waitUntil {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    condition()
}

/** Every text shown under the view. */
fun texts(view: View): List<String> = when (view) {
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** What the trip screen needs: the location granted, the device on the internet, no hawk-eye tracking. */
fun tripReady() {
    val app = BaseApplication.get()
    PreferenceStore.put(app, "hawkEye", 0)
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().apply { shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}

/** The trip screen that the intent opens, once it has loaded the order and planned the route. */
fun startTrip(intent: Intent): SpeciallyOrderDetailedNewActivity {
    val trip = Robolectric.buildActivity(SpeciallyOrderDetailedNewActivity::class.java, intent).setup().get()
    // the system's sticky connectivity broadcast, which loads the order once the screen is up
    BaseApplication.get().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    waitWithTimers { trip.mViewModel.navigationStarted }
    return trip
}

/** The driver slides the trip's button to its end. */
fun slide(trip: SpeciallyOrderDetailedNewActivity) {
    val bar = trip.mBinding.seekbarBtn
    val listener: SeekBar.OnSeekBarChangeListener = shadowOf(bar).onSeekBarChangeListener
    bar.progress = 10
    bar.progress = bar.max
    listener.onStopTrackingTouch(bar)
}

/** Connects the app to the broker, and a listener that collects what the app publishes on topics. */
fun brokerMessages(topics: String): MutableList<String> {
    val messages = mutableListOf<String>()
    MqttClient("tcp://127.0.0.1:1883", "test-" + System.nanoTime(), MemoryPersistence()).apply {
        connect()
        subscribe(topics) { topic, message -> synchronized(messages) { messages.add("$topic ${String(message.payload)}") } }
    }
    MqttManager.getInstance(BaseApplication.get()).connect(object : IMqttActionListener {
        override fun onSuccess(token: IMqttToken?) { appConnected = true }
        override fun onFailure(token: IMqttToken?, exception: Throwable?) {}
    })
    waitUntil { appConnected }
    return messages
}

/** The app's one connection outlives a test, and connect answers only the first time. */
private var appConnected = false
