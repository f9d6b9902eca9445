package cn.seldenor.shiquancx.driver

import android.util.Log
import app.mqtt.MqttManager
import app.base.common.util.DebugConfig
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * Only writes logs, and only in debug builds. The topic, the payload and the cause are never read.
 */
class MqttConnectionListener : MqttManager.MqttListener {
    override fun onConnectionLost(cause: Throwable?) {
        if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.java.simpleName}", "onConnectionLost")
    }

    override fun onMessageArrived(topic: String?, message: MqttMessage?) {
        if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.java.simpleName}", "MainActivity-----onMessageArrived")
    }

}
