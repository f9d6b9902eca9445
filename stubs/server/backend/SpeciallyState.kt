/*
 * The backend stand-in's data for the special car (nearby orders, grabbing, the trip) (see State.kt):
 * orders placed by passengers, the fare and the orders a driver has on the road. The orders
 * themselves live in State.orders, each with OrdeInfo's fields.
 */
package backend

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil

class SpeciallyState {
    var nextOrder = 1

    /** Seats that a carpool car offers. */
    val carpoolSeats = 4

    /** The fare of a trip: a start price, then by kilometre and by minute. */
    fun fare(kilometres: Double, minutes: Long) = money(10 + 2.6 * kilometres + 0.5 * minutes)
}

/** A passenger's order waiting for a driver; it returns the order's id, which is also its number (orderSn), as the app uses them alike. */
fun State.placeOrder(originAddress: String, originLat: Double, originLon: Double, destinationAddress: String,
                     destinationLat: Double, destinationLon: Double, userName: String = "李女士", carType: Int = 1,
                     seatNum: Int = 1, isAppointment: Int = 0, appointmentTime: Long = 0, offerPrice: Double = 0.0): String {
    val orderId = "SP" + (1000 + specially.nextOrder++)
    orders[orderId] = mutableMapOf("orderId" to orderId, "orderSn" to orderId, "orderStatus" to 0, "strokeStatus" to 0,
        "serviceType" to 2, "carType" to carType, "seatNum" to seatNum, "isAppointment" to isAppointment,
        "appointmentTime" to appointmentTime, "isOnePrice" to if (offerPrice > 0) 1 else 0, "offerPrice" to offerPrice,
        "oneButtonFlag" to 0, "priceMakUp" to 0.0, "userName" to userName, "clientMobile" to "13900000002",
        "startTime" to (if (isAppointment == 1) appointmentTime else System.currentTimeMillis()).toString(), "cityCode" to "440300",
        "origin" to mutableMapOf("address" to originAddress, "lat" to "$originLat", "lon" to "$originLon"),
        "destination" to mutableMapOf("address" to destinationAddress, "lat" to "$destinationLat", "lon" to "$destinationLon"))
    return orderId
}

/** The driver's orders still on the road (grabbed, not cancelled, not yet billed), oldest first. */
fun State.ordersOnTheRoad(uid: Long) = orders.values.filter {
    it["driverUid"] == uid && it["orderStatus"] != 8 && (it["strokeStatus"] as Int) < 133
}

/** The order that the request names, when it is the requesting driver's. */
fun State.mine(request: BackendServer.Request) = orders[request.param("orderId")]?.takeIf { it["driverUid"] == request.driver!!.uid }

@Suppress("UNCHECKED_CAST")
fun MutableMap<String, Any?>.place(key: String) = this[key] as MutableMap<String, Any?>

fun distanceInMetres(lat1: Double, lon1: Double, lat2: Double, lon2: Double) =
    DistanceUtil.getDistance(LatLng(lat1, lon1), LatLng(lat2, lon2))
