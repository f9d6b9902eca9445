package cn.seldenor.shiquancx.driver

import android.util.Log
import app.mqtt.MqttManager
import app.base.common.util.DebugConfig
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * Handles the connect attempt made in MainActivity.registerReceivers. Both outcomes are only
 * logged in debug builds, and nothing here retries.
 */
class MqttConnectListener : IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.java.simpleName}", "Connection success")

    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.java.simpleName}", "Connection failure")

    }
}
