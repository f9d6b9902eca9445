package cn.seldenor.order

import backend.BackendServer
import backend.placeOrder
import cn.seldenor.shiquancx.driver.signedIn

/** A fresh backend whose driver is signed in and holds an order: by default at its destination. */
fun signedInWithOrder(strokeStatus: Int = 130, carType: Int = 1): Pair<BackendServer, String> {
    val backend = signedIn()
    return backend to driversOrder(backend, strokeStatus, carType)
}

/** An order that the driver took, at the stroke status given, from 深圳北站 to 深圳湾公园. */
fun driversOrder(backend: BackendServer, strokeStatus: Int, carType: Int = 1): String =
    backend.state.placeOrder("深圳北站", 22.6097, 114.0290, "深圳湾公园", 22.5230, 113.9440, carType = carType).also {
        backend.state.orders[it]!! += mapOf("driverUid" to 1001L, "orderStatus" to if (strokeStatus >= 110) 2 else 1,
            "strokeStatus" to strokeStatus, "price" to 35.5, "travelDistance" to 8.2)
    }
