package cn.seldenor.mspecially

import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mqtt.MqttManager
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.shiquancx.driver.waitUntil
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.robolectric.Shadows.shadowOf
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
