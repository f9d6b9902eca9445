/*
 * Receives the result of an MQTT subscribe call, such as the order location subscription. It logs
 * success or failure with the token's topics, under a tag built from MqttManager's class name,
 * only when DebugConfig.isDebug() is true.
 */
package cn.seldenor.mspecially.viewmodel

import android.util.Log
import app.mqtt.MqttManager
import app.base.common.util.DebugConfig
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class OrderLocationCallback : IMqttActionListener {

    override fun onSuccess(token: IMqttToken?) {
        val message = "subscribe: 订阅成功-订阅主题---${token?.topics}"
        if (DebugConfig.isDebug()) {
            Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}", message)
        }

    }

    override fun onFailure(token: IMqttToken?, e: Throwable?) {
        // The failure exception is not included in the message; only the topics are.
        val message = "subscribe: 订阅失败-订阅主题---${token?.topics}"
        if (DebugConfig.isDebug()) {
            Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}", message)
        }

    }
}
