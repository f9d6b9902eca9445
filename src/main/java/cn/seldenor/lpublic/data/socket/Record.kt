/*
 * Holds one order's fields as read-only properties, except isFriendshake, which can be set after
 * construction and stays null until then.
 */
package cn.seldenor.lpublic.data.socket

/**
 * The coordinates are Strings while reckonDistance and reckonPrice are Doubles, so any position
 * math has to parse the coordinates first.
 */
data class Record(
        val cityCode: String,
        val destinationAddress: String,
        val destinationLat: String,
        val destinationLon: String,
        val isAppointment: Int,
        val isBack: Int,
        val isPooling: Int,
        val nickName: String,
        val orderId: String,
        val originAddress: String,
        val originLat: String,
        val originLon: String,
        val reckonDistance: Double,
        val reckonPrice: Double,
        val startTime: String,
        val userName: String,
        var isFriendshake: Int? = null
)
