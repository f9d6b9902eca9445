package cn.seldenor.mspecially.viewmodel

import android.util.Log
import app.mqtt.MqttManager
import app.base.common.util.DebugConfig
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * Only logs each callback, and only in debug. It is passed for the
 * "orderId/<appointmentId>/location" and "orderId/<lastOrderId>/location" topics.
 */
internal class OrderLocationSubscriber : IMqttActionListener {

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->" + MqttManager::class.simpleName, "subscribe: 订阅失败-订阅主题---${asyncActionToken?.topics}")
    }

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->" + MqttManager::class.simpleName, "subscribe: 订阅成功-订阅主题---${asyncActionToken?.topics}")
    }

}
