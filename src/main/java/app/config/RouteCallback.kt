package app.config

import android.util.Log
import app.base.common.util.DebugConfig
import app.base.common.util.JsonHelper
import app.base.common.util.PreferenceStore
import app.mqtt.MqttManager
import cn.seldenor.lpublic.base.BaseApplication
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * Tells the passenger about a destination that the driver set (the trip screen calls it its
 * SoundPlayer): the state of the change (mode), and the change itself, published over MQTT on
 * sq/1/orderId/<id>/destination for the passenger to confirm within confirmTime seconds.
 */
object RouteCallback : IMqttActionListener {

    var mode = 0

    fun onStateChanged(state: Int) {
        mode = state
    }

    fun onConfirmed(uid: Int, confirmTime: Int, isDefaultConfirm: Int, orderId: String, serviceType: Int) {
        val context = BaseApplication.get()
        val topic = "sq/1/orderId/$orderId/destination"
        val message = mapOf("topic" to topic, "clientId" to "sqDriver_1_android_driver_${PreferenceStore.get(context, "userPhone", "")}",
            "serviceType" to serviceType, "orderId" to orderId, "time" to System.currentTimeMillis(), "uid" to uid,
            "confirmTime" to confirmTime, "isDefaultConfirm" to isDefaultConfirm, "mode" to mode)
        MqttManager.getInstance(context).publish(topic, JsonHelper.toJson(message), this)
    }

    override fun onSuccess(token: IMqttToken?) {}

    override fun onFailure(token: IMqttToken?, exception: Throwable?) {
        if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}", "-----发送失败---${exception?.message}")
    }
}

/** The application's one RouteCallback. */
fun BaseApplication.getRouteCallback() = RouteCallback
