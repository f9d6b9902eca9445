/*
 * Receives the result of an MQTT publish, such as the order status message.
 */
package cn.seldenor.mspecially.viewmodel

import android.util.Log
import app.mqtt.MqttManager
import app.base.common.util.DebugConfig
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class SendStatusCallback : IMqttActionListener {

    /**
     * Success logs the token's topics, only when DebugConfig.isDebug() is true.
     */
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        val message = "-----发送成功---${asyncActionToken?.topics}"
        if (DebugConfig.isDebug()) {
            Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}", message)
        }

    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        // The failure message also carries the exception text; with a null exception the string
        // template prints the word null there.
        val message = "-----发送失败---${asyncActionToken?.topics}---${exception?.message}"
        if (DebugConfig.isDebug()) {
            Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}", message)
        }
    }
}
