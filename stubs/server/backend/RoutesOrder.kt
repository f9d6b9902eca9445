/*
 * The backend stand-in's endpoints for the order screens (bill, evaluation, carpool route, pushed and cancelled orders) (see BackendServer.kt).
 * An order at its destination (strokeStatus 130) is billed (order status 3, stroke 133), in cash
 * (paid) or online (to pay), then evaluated (stroke 134). Its price is the fare that the trip gave
 * (price, else the offered one-price) unless the driver billed another, plus the fees.
 */
package backend

import backend.State.Companion.fail
import backend.State.Companion.ok
import java.util.UUID

object RoutesOrder {
    fun install(server: BackendServer) {
        fun mine(request: BackendServer.Request) = server.state.mine(request)
        fun amount(request: BackendServer.Request, key: String) = request.param(key)?.toDoubleOrNull() ?: 0.0
        fun number(value: Any?) = (value as Number?)?.toDouble()
        fun tripFare(o: Map<String, Any?>) = number(o["price"]) ?: number(o["offerPrice"]) ?: 0.0
        fun line(remark: String, price: Double, mete: String = "", total: Boolean = false) =
            mapOf("isTotal" to if (total) "1" else "0", "remark" to remark, "mete" to mete, "price" to money(price).toString())

        fun price(request: BackendServer.Request): Map<String, Any?> {
            val o = mine(request) ?: return fail("订单不存在")
            val bill = server.state.order.bills[o["orderId"]]
            val fare = bill?.fare ?: tripFare(o)
            val total = bill?.total ?: money(fare)
            val kilometres = number(o["travelDistance"]) ?: 0.0
            val lines = listOf(line("车费", fare, "${kilometres}公里")) +
                listOfNotNull(bill?.briFee?.takeIf { it > 0 }?.let { line("过桥费", it) }, bill?.parkingFee?.takeIf { it > 0 }?.let { line("停车费", it) },
                    bill?.tollFee?.takeIf { it > 0 }?.let { line("高速费", it) }) + line("合计", total, total = true)
            val board = number(o["boardTime"])?.toLong() ?: 0L
            val reach = number(o["reachTime"])?.toLong() ?: 0L
            return ok(mapOf("transactionPrice" to total, "driverPrice" to total, "duration" to ((reach - board) / 1000).coerceAtLeast(0),
                "startTime" to board.toString(), "endTime" to reach.toString(), "distance" to (kilometres * 1000).toInt(),
                "priceMakUp" to (o["priceMakUp"] ?: 0.0), "platform" to (server.state.settings["otherThirdConfigurationVO"] as Map<*, *>)["customerPhone"], "prepaySate" to 0,
                "priceDetails" to lines, "isEnterpriseCar" to 0, "approval" to 0, "approvalStatus" to 0, "payStatus" to if (bill?.paid == true) 1 else 0))
        }
        server.route("GET order/price") { price(it) }
        server.route("GET intercity/order/price") { price(it) }

        server.route("GET order/valuation") { request ->
            val o = mine(request) ?: return@route fail("订单不存在")
            val city = request.param("adCode")?.takeIf { it.isNotEmpty() } ?: o["cityCode"]
            ok(mapOf("valuationName" to if (o["isOnePrice"] == 1) "一口价 ${o["offerPrice"]}元" else "城市$city 专车里程计价"))
        }

        fun bill(request: BackendServer.Request, online: Boolean): Map<String, Any?> {
            val o = mine(request) ?: return fail("订单不存在")
            if (o["strokeStatus"] != 130) return fail("订单状态不正确")
            val fare = request.param("fare")?.toDoubleOrNull() ?: tripFare(o)
            server.state.order.bills[o["orderId"] as String] = OrderState.Bill(money(fare), amount(request, "briFee"), amount(request, "parkingFee"),
                amount(request, "tollFee"), online)
            o += mapOf<String, Any?>("orderStatus" to 3, "strokeStatus" to 133, "price" to server.state.order.bills[o["orderId"]]!!.total)
            return ok("账单已提交")
        }
        server.route("POST special/pay-cash") { bill(it, online = false) }
        server.route("POST special/collect") { bill(it, online = true) }

        server.route("POST special/pay-offline") { request ->
            val o = mine(request) ?: return@route fail("订单不存在")
            val bill = server.state.order.bills[o["orderId"]] ?: return@route fail("订单尚未结算")
            if (bill.paid) return@route fail("订单已支付")
            val prepayId = "wx" + UUID.randomUUID().toString().replace("-", "").take(28)
            // The prepayId here is a random "wx" string and not one issued by WeChat Pay's order
            // API. The partnerId is a fixed number, and sign is the fixed text SANDBOX rather than
            // a signature computed over the other fields with a merchant key, as WeChat Pay's app
            // payment requires. These values cannot pass WeChat Pay's checks, so they cannot open
            // a real payment.
            ok(mapOf("orderId" to o["orderId"], "partnerId" to "1900000109", "prepayId" to prepayId,
                "nonceStr" to UUID.randomUUID().toString().take(16), "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "SANDBOX"))
        }

        fun comment(request: BackendServer.Request, rankKey: String): Map<String, Any?> {
            val o = mine(request) ?: return fail("订单不存在")
            if (o["strokeStatus"] != 133) return fail("订单状态不正确")
            val rank = request.param(rankKey)?.toIntOrNull()?.takeIf { it in 1..5 } ?: return fail("请选择评分")
            server.state.order.comments[o["orderId"] as String] = OrderState.Comment(rank, request.param("label") ?: "", request.param("content") ?: "")
            o["strokeStatus"] = 134
            return ok(mapOf("orderId" to o["orderId"]))
        }
        server.route("POST order/comment") { comment(it, "rank") }
        server.route("POST intercity/evaluation") { comment(it, "score") }

        fun comments(request: BackendServer.Request): Map<String, Any?> {
            val o = mine(request) ?: return fail("订单不存在")
            val made = server.state.order.comments[o["orderId"]]
            return ok(mapOf("labels" to server.state.order.labels, "rank" to made?.rank, "label" to made?.label, "content" to made?.content))
        }
        server.route("GET order/comments") { comments(it) }
        server.route("GET intercity/comments") { comments(it) }

        server.route("GET order/cancel-reasons") {
            ok(mapOf("records" to server.state.order.cancelReasons.map { (reason, isSelf) -> mapOf("reason" to reason, "isSelf" to isSelf) }))
        }

        fun carpool(uid: Long) = server.state.ordersOnTheRoad(uid).filter { it["carType"] == 2 }
        server.route("GET carpool/underway") { request ->
            val uid = request.driver!!.uid
            ok(mapOf("carpoolTransferNum" to server.state.order.transfersLeft.getOrPut(uid) { server.state.order.transfersPerDriver },
                "list" to carpool(uid).map {
                    @Suppress("UNCHECKED_CAST") val origin = it["origin"] as Map<String, Any?>
                    @Suppress("UNCHECKED_CAST") val destination = it["destination"] as Map<String, Any?>
                    mapOf("orderId" to it["orderId"], "orderSn" to it["orderSn"], "orderStatus" to it["orderStatus"],
                        "strokeStatus" to it["strokeStatus"], "originAddress" to origin["address"], "destAddress" to (destination["address"] ?: ""),
                        "passengerName" to it["userName"], "passengerMobile" to it["clientMobile"], "seatNum" to it["seatNum"],
                        "isAppointment" to it["isAppointment"], "isOnePrice" to it["isOnePrice"], "offerPrice" to it["offerPrice"], "carType" to it["carType"])
                }))
        }

        server.route("POST order/transfer") { request ->
            val o = mine(request) ?: return@route fail("订单不存在")
            val uid = request.driver!!.uid
            val to = server.state.drivers.values.firstOrNull { it.phone == request.param("mobile") && it.uid != uid } ?: return@route fail("未找到该司机")
            val left = server.state.order.transfersLeft.getOrPut(uid) { server.state.order.transfersPerDriver }
            if (left <= 0) return@route fail("今日转单次数已用完")
            server.state.order.transfersLeft[uid] = left - 1
            o["driverUid"] = to.uid
            ok()
        }
    }
}
