/*
 * The backend stand-in's endpoints for the special car (nearby orders, grabbing, the trip) (see BackendServer.kt).
 * An order moves through the statuses that the app sends: grabbed (1/90), at the pick-up (1/100),
 * passenger on board (2/110), at the destination (2/130); cancelled is order status 8.
 */
package backend

import backend.State.Companion.fail
import backend.State.Companion.ok

object RoutesSpecially {
    /** Orders farther than this from the driver are not shown as nearby. */
    private const val NEARBY_METRES = 20_000.0

    fun install(server: BackendServer) {
        fun order(request: BackendServer.Request) = server.state.orders[request.param("orderId")]
        fun mine(request: BackendServer.Request) = server.state.mine(request)
        fun at(request: BackendServer.Request, latKey: String = "lat", lonKey: String = "lon") =
            request.param(latKey)!!.toDouble() to request.param(lonKey)!!.toDouble()

        server.route("POST special/nearby") { request ->
            val (lat, lon) = at(request)
            val serviceType = request.param("serviceType")?.toInt()
            val records = server.state.orders.values.filter { it["orderStatus"] == 0 && it["strokeStatus"] == 0 && it["serviceType"] == serviceType }
                .map { it to distanceInMetres(lat, lon, it.place("origin")["lat"].toString().toDouble(), it.place("origin")["lon"].toString().toDouble()) }
                .filter { it.second <= NEARBY_METRES }.sortedBy { it.second }
                .map { (o, metres) ->
                    mapOf("orderId" to o["orderId"], "orderSn" to o["orderSn"], "userName" to o["userName"], "nickName" to o["userName"],
                        "startTime" to o["startTime"], "originAddress" to o.place("origin")["address"],
                        "destinationAddress" to o.place("destination")["address"], "reckonDistance" to Math.round(metres / 100) / 10.0,
                        "priceMakUp" to o["priceMakUp"], "isAppointment" to o["isAppointment"], "isOnePrice" to o["isOnePrice"],
                        "oneButtonFlag" to o["oneButtonFlag"], "carType" to o["carType"], "seatNum" to o["seatNum"])
                }
            ok(mapOf("records" to records, "size" to records.size, "total" to records.size))
        }
        server.route("POST special/grab") { request ->
            val order = order(request) ?: return@route fail("订单不存在")
            if (order["orderStatus"] != 0) return@route fail("订单已被抢")
            order += mapOf<String, Any?>("driverUid" to request.driver!!.uid, "orderStatus" to 1, "strokeStatus" to 90, "grabTime" to System.currentTimeMillis())
            ok(mapOf("orderId" to order["orderId"]))
        }
        server.route("GET order/detail") { request ->
            // the driver's own orders, and those that no driver has taken yet (a pushed order is read before it is grabbed)
            val order = order(request)?.takeIf { it["driverUid"] in listOf(null, request.driver!!.uid) } ?: return@route fail("订单不存在")
            // a carpool trip carries the ids of all the orders in the car
            val pool = server.state.ordersOnTheRoad(request.driver!!.uid).filter { order["carType"] == 2 && it["carType"] == 2 }
            ok(order + mapOf("ordersId" to pool.map { it["orderId"] }, "ordersSn" to pool.map { it["orderSn"] }))
        }
        // the appointment's date is in seconds, as the app compares it with the clock
        server.route("GET order/running") { request ->
            val onTheRoad = server.state.ordersOnTheRoad(request.driver!!.uid)
            val running = onTheRoad.firstOrNull { it["isAppointment"] == 0 }
            val appointment = onTheRoad.firstOrNull { it["isAppointment"] == 1 }
            ok(mapOf("exist" to if (onTheRoad.isEmpty()) 0 else 1, "orderId" to (running?.get("orderId") ?: ""),
                "orderSn" to running?.get("orderSn"), "strokeStatus" to (running?.get("strokeStatus") ?: 0),
                "carType" to (running?.get("carType") ?: 1), "oneButtonFlag" to (running?.get("oneButtonFlag") ?: 0),
                "isOnePrice" to (running?.get("isOnePrice") ?: 0),
                "originAddress" to running?.place("origin")?.get("address"), "destinationAddress" to running?.place("destination")?.get("address"),
                "appointmentOrderId" to (appointment?.get("orderId") ?: ""), "date" to (appointment?.get("appointmentTime") as Long?)?.div(1000),
                "appointmentStrokeStatus" to appointment?.get("strokeStatus"), "origin" to appointment?.place("origin")?.get("address"),
                "destination" to appointment?.place("destination")?.get("address"), "serverTime" to System.currentTimeMillis()))
        }
        server.route("POST special/reach") { request ->
            val order = mine(request) ?: return@route fail("订单不存在")
            order += mapOf("strokeStatus" to 100, "orderStatus" to 1)
            ok(mapOf("reachTime" to System.currentTimeMillis()))
        }
        server.route("POST special/board") { request ->
            val order = mine(request) ?: return@route fail("订单不存在")
            if (order["strokeStatus"] != 100) return@route fail("请先到达乘客上车点")
            val (lat, lon) = at(request)
            val now = System.currentTimeMillis()
            order += mapOf<String, Any?>("strokeStatus" to 110, "orderStatus" to 2, "boardTime" to now, "boardLat" to lat, "boardLon" to lon)
            ok(mapOf("startTime" to now))
        }
        server.route("POST special/arrive") { request ->
            val order = mine(request) ?: return@route fail("订单不存在")
            if (order["strokeStatus"] != 110) return@route fail("乘客尚未上车")
            val (lat, lon) = at(request)
            val now = System.currentTimeMillis()
            val kilometres = Math.round(distanceInMetres(order["boardLat"] as Double, order["boardLon"] as Double, lat, lon) / 10) / 100.0
            val minutes = (now - order["boardTime"] as Long) / 60_000
            order += mapOf<String, Any?>("strokeStatus" to 130, "orderStatus" to 2, "reachTime" to now, "travelDistance" to kilometres,
                "price" to if (order["isOnePrice"] == 1) order["offerPrice"] else server.state.specially.fare(kilometres, minutes))
            request.param("address")?.takeIf { it.isNotEmpty() }?.let { order.place("destination")["arrivalAddress"] = it }
            ok()
        }
        server.route("POST special/destination") { request ->
            val order = mine(request) ?: return@route fail("订单不存在")
            order.place("destination") += mapOf("address" to request.param("destinationAddress"),
                "lat" to request.param("destinationLat"), "lon" to request.param("destinationLon"))
            ok(mapOf("confirmTime" to 30, "recordTime" to System.currentTimeMillis(), "isDefaultConfirm" to order["isOnePrice"]))
        }
        server.route("POST special/cancel") { request ->
            val order = mine(request) ?: return@route fail("订单不存在")
            order += mapOf<String, Any?>("orderStatus" to 8, "cancelReason" to request.param("reason"), "cancelTime" to System.currentTimeMillis())
            ok("取消成功")
        }
        server.route("GET carpool/total") { request ->
            val pool = server.state.ordersOnTheRoad(request.driver!!.uid).filter { it["carType"] == 2 }
            val used = pool.sumOf { it["seatNum"] as Int }
            ok(mapOf("orderIds" to pool.map { it["orderId"] }, "ordersSn" to pool.map { it["orderSn"] }, "totalNum" to pool.size,
                "useSeatNum" to used, "remainingSeatNum" to server.state.specially.carpoolSeats - used,
                "strokeStatus" to pool.firstOrNull()?.get("strokeStatus")))
        }
    }
}
