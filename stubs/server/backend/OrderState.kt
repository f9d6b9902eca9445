/*
 * The backend stand-in's data for the order screens (bill, evaluation, carpool route, pushed and cancelled orders) (see State.kt):
 * the bills and the drivers' comments on the orders, the labels and cancel reasons offered, and
 * the carpool transfers a driver has left.
 */
package backend

class OrderState {

    /** What the driver billed: the fare (the order's price unless given) and the fees, in yuan. */
    class Bill(val fare: Double, val briFee: Double, val parkingFee: Double, val tollFee: Double, val online: Boolean) {
        val total get() = money(fare + briFee + parkingFee + tollFee)
        /** Cash is paid when billed; online the passenger (or the driver for them) pays later. */
        var paid = !online
    }

    class Comment(val rank: Int, val label: String, val content: String)

    val bills = linkedMapOf<String, Bill>()
    val comments = linkedMapOf<String, Comment>()

    val labels = listOf("准时守信", "礼貌热情", "干净整洁", "沟通顺畅", "迟到较久", "态度恶劣")

    /** Each reason, and whether the driver is the one at fault (isSelf). */
    val cancelReasons = listOf("乘客联系不上" to 0, "乘客要求取消" to 0, "乘客人数超载" to 0, "车辆故障" to 1, "个人原因" to 1)

    /** Carpool legs that a driver may still hand to another driver. */
    val transfersLeft = mutableMapOf<Long, Int>()
    val transfersPerDriver = 3
}

fun money(amount: Double) = Math.round(amount * 100) / 100.0
