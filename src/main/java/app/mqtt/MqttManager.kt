/*
 * Keeps one MQTT client for the whole process and passes its lost-connection and message callbacks
 * on to every registered listener. Call setUserInfo before connect, because connect reads the
 * stored user name into the connect options each time it runs. The client is built on the first
 * connect, from brokerUri and the saved phone number, and is reused after that. publish, subscribe
 * and unsubscribe act only on a connected client; otherwise they fail their listener at once.
 */
package app.mqtt

import android.content.Context
import app.base.common.util.PreferenceStore
import cn.seldenor.lpublic.R
import cn.seldenor.lpublic.base.BaseApplication
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * The app's one MQTT connection: the broker is the one that the system settings name (row 1314),
 * else the setting public_mqtt_uri.
 */
class MqttManager private constructor(private val context: Context) {

    interface MqttListener {
        fun onConnectionLost(cause: Throwable?)
        fun onMessageArrived(topic: String?, message: MqttMessage?)
    }

    companion object {
        private var instance: MqttManager? = null

        /**
         * The manager keeps the application context, so the singleton never holds on to the
         * activity or service that first asked for it.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MqttManager =
            instance ?: MqttManager(context.applicationContext).also { instance = it }
    }

    private var client: MqttAsyncClient? = null
    private val listeners = mutableListOf<MqttListener>()
    private var userName = ""
    /** The broker's user name for the driver; the uid is not used by the broker. */
    fun setUserInfo(userName: String, uid: Long) {
        this.userName = userName
    }

    /** Adds a listener for lost connections and arriving messages. */
    fun addListener(listener: MqttListener) {
        listeners.add(listener)
    }

    private fun brokerUri(): String {
        val config = BaseApplication.get().getAppDatabase().configDao().query(1314)
        return if (config != null && config.socketHost.startsWith("tcp://")) config.socketHost + config.socketPort
        else context.getString(R.string.public_mqtt_uri)
    }

    /**
     * Connects the one client, made on the first call; a client that is still connecting or
     * reconnecting answers the listener with a failure.
     */
    @Synchronized
    fun connect(listener: IMqttActionListener) {
        if (client?.isConnected == true) return listener.onSuccess(null)
        // brokerUri and the client id are read only while client is null. After that, a changed
        // broker setting or phone number has no effect on later connects. An empty stored phone
        // leaves only the fixed prefix as the id.
        val mqtt = client ?: MqttAsyncClient(brokerUri(), "sqDriver_1_android_driver_" + PreferenceStore.get(context, "userPhone", ""),
            MemoryPersistence()).also { client = it }.apply {
            setCallback(object : MqttCallback {
                // toList copies the listeners first, so a listener added during dispatch cannot
                // break the loop.
                override fun connectionLost(cause: Throwable?) = listeners.toList().forEach { it.onConnectionLost(cause) }
                override fun messageArrived(topic: String?, message: MqttMessage?) =
                    listeners.toList().forEach { it.onMessageArrived(topic, message) }
                override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            })
        }
        val options = MqttConnectOptions().apply {
            // With automatic reconnect on, Paho reconnects on its own after a loss, and listeners
            // still receive onConnectionLost.
            isAutomaticReconnect = true
            if (this@MqttManager.userName.isNotEmpty()) userName = this@MqttManager.userName
        }
        try {
            mqtt.connect(options, null, listener)
        } catch (e: MqttException) {
            // An exception thrown at once, rather than reported later, reaches the same onFailure
            // with a null token, so callers handle a single failure path.
            listener.onFailure(null, e)
        }
    }

    fun publish(topic: String, payload: String, listener: IMqttActionListener) {
        // If there is no client yet, or it is disconnected, the listener gets an
        // IllegalStateException. A new MqttMessage keeps Paho's default QoS of 1.
        client?.takeIf { it.isConnected }?.publish(topic, MqttMessage(payload.toByteArray()), null, listener)
            ?: listener.onFailure(null, IllegalStateException("MQTT is not connected"))
    }

    fun subscribe(topic: String, listener: IMqttActionListener) {
        client?.takeIf { it.isConnected }?.subscribe(topic, 1, null, listener)
            ?: listener.onFailure(null, IllegalStateException("MQTT is not connected"))
    }

    fun unsubscribe(topic: String, listener: IMqttActionListener) {
        client?.takeIf { it.isConnected }?.unsubscribe(topic, null, listener)
            ?: listener.onFailure(null, IllegalStateException("MQTT is not connected"))
    }
}
