package cn.seldenor.order

import app.mqtt.MqttManager
import backend.BackendServer
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.shiquancx.driver.Backend
import cn.seldenor.shiquancx.driver.waitUntil
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.robolectric.RuntimeEnvironment

val app get() = RuntimeEnvironment.getApplication() as BaseApplication

/** A fresh backend whose driver is signed in, holding the driver's order (OrdeInfo's fields), by default at its destination. */
fun signedInWithOrder(orderId: String = "OR1001", strokeStatus: Int = 130, carType: Int = 1): BackendServer {
    val backend = Backend.fresh()
    val driver = backend.state.signIn("13800000001", "123456")!!
    app.getAppDatabase().userDao().insert(UserBean().apply { uid = driver.uid; tokenType = "Bearer"; accessToken = driver.token!! })
    addOrder(backend, orderId, strokeStatus, carType)
    return backend
}

fun addOrder(backend: BackendServer, orderId: String, strokeStatus: Int = 130, carType: Int = 1, orderStatus: Int = if (strokeStatus >= 110) 2 else 1) {
    backend.state.orders[orderId] = mutableMapOf("orderId" to orderId, "orderSn" to "SN$orderId", "driverUid" to 1001L,
        "orderStatus" to orderStatus, "strokeStatus" to strokeStatus, "serviceType" to 2, "carType" to carType, "seatNum" to 1,
        "isAppointment" to 0, "isOnePrice" to 0, "offerPrice" to 0.0, "oneButtonFlag" to 0, "price" to 35.5, "travelDistance" to 8.2,
        "userName" to "李女士", "clientMobile" to "13900000002", "startTime" to "1700000000000", "cityCode" to "440300",
        "origin" to mutableMapOf("address" to "深圳北站", "lat" to "22.6097", "lon" to "114.0290"),
        "destination" to mutableMapOf("address" to "深圳湾公园", "lat" to "22.5230", "lon" to "113.9440"))
}

/** The app's MQTT connection, and what a second client receives on the topic. */
fun mqttMessages(topic: String): List<String> {
    var connected = false
    MqttManager.getInstance(app).connect(object : IMqttActionListener {
        override fun onSuccess(token: IMqttToken?) { connected = true }
        override fun onFailure(token: IMqttToken?, exception: Throwable?) {}
    })
    waitUntil { connected }
    val messages = mutableListOf<String>()
    MqttClient("tcp://127.0.0.1:1883", "orderTest" + System.nanoTime(), MemoryPersistence()).apply {
        connect()
        subscribe(topic) { _, message -> messages.add(String(message.payload)) }
    }
    return messages
}
