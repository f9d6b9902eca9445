package cn.seldenor.mspecially.viewmodel

import android.util.Log
import app.mqtt.MqttManager
import app.base.common.util.DebugConfig
import t.b.a.b.a.c
import t.b.a.b.a.h_2

/**
 * Only logs each callback, and only in debug. It is passed for the
 * "orderId/<appointmentId>/location" topic.
 */
internal class OrderLocationSubscriber : c {

    override fun a(asyncActionToken: h_2?, exception: Throwable?) {
        if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->" + MqttManager::class.simpleName, "subscribe: 订阅失败-订阅主题---${asyncActionToken?.c()}")
    }

    override fun a(asyncActionToken: h_2?) {
        if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->" + MqttManager::class.simpleName, "subscribe: 订阅成功-订阅主题---${asyncActionToken?.c()}")
    }

}
