/*
 * The backend stand-in's endpoints for the personal centre (cars, profile, order list) (see BackendServer.kt).
 */
package backend

import backend.State.Companion.fail
import backend.State.Companion.ok
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RoutesPerson {
    fun install(server: BackendServer) {
        val person = { server.state.person }

        server.route("GET driver/info") { request ->
            val driver = request.driver!!
            val car = person().cars.firstOrNull { it.carId == person().chosenCar[driver.uid] }
            ok(mapOf("realName" to driver.realName, "mobile" to driver.phone, "avatar" to person().avatarUrls[driver.uid],
                "carModel" to car?.vehicleBrand, "deptName" to person().deptName[driver.uid], "drivingLicenseNumber" to null,
                "orderType" to 1, "serviceType" to driver.serviceType, "carStatus" to driver.carStatus,
                "certifyStatus" to driver.certifyStatus))
        }
        server.route("GET person/cars") { request ->
            val uid = request.driver!!.uid
            val serviceType = request.param("serviceType")?.toIntOrNull()
            ok(person().cars.filter { it.uid == uid && it.serviceType == serviceType }.map {
                mapOf("carId" to it.carId, "serviceType" to it.serviceType, "state" to it.state, "carCertifyId" to "CC" + it.carId,
                    "coDriverName" to it.coDriverName, "coDriverMobile" to it.coDriverMobile,
                    "isChoose" to if (person().chosenCar[uid] == it.carId) 1 else 0, "licencePlate" to it.licencePlate,
                    "vehicleBrand" to it.vehicleBrand, "carLevelId" to 1)
            })
        }
        server.route("POST person/select-car") { request ->
            val uid = request.driver!!.uid
            val car = person().cars.firstOrNull { it.uid == uid && it.carId == request.param("carId") } ?: return@route fail("车辆不存在")
            if (car.state != 2) return@route fail("车辆未通过审核，不能使用")
            person().chosenCar[uid] = car.carId
            ok()
        }
        server.route("POST person/avatar") { request ->
            val uid = request.driver!!.uid
            val (bytes, url) = storeImage(request.param("avatar") ?: return@route fail("缺少图片"))
            person().avatars[uid] = bytes
            person().avatarUrls[uid] = url
            ok(mapOf("avatar" to url))
        }
        server.route("GET person/orders") { request ->
            val uid = request.driver!!.uid
            val serviceType = request.param("serviceType")?.toIntOrNull()
            val page = request.param("page")?.toIntOrNull() ?: 1
            val mine = server.state.orders.values.filter { it["driverUid"] == uid && it["serviceType"] == serviceType }.reversed()
            ok(mapOf("records" to mine.drop((page - 1) * person().pageSize).take(person().pageSize).map { orderRow(it) }))
        }
    }

    /** An order as a row of the driver's order list (OrderItemEntity's fields). */
    private fun orderRow(order: Map<String, Any?>) = mapOf(
        "id" to order["orderId"], "orderSn" to order["orderSn"], "orderStatus" to order["orderStatus"],
        "strokeStatus" to order["strokeStatus"], "serviceType" to order["serviceType"], "carType" to order["carType"],
        "oneButtonFlag" to order["oneButtonFlag"], "seatNum" to order["seatNum"], "isAppointment" to order["isAppointment"],
        "appointmentTime" to (if (order["isAppointment"] == 1) order["appointmentTime"] else order["startTime"]?.toString()?.toLong())
            ?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(it as Long)) }, "driverPrice" to (order["driverPrice"] ?: 0.0),
        "payPrice" to order["price"], "origin" to (order["origin"] as? Map<*, *>)?.get("address"),
        "destination" to (order["destination"] as? Map<*, *>)?.get("address"))
}
