/*
 * Immutable pairing of a string order id with an integer status.
 */
package cn.seldenor.lpublic.data.entry.data.specially

data class DriverOrder(
    val orderId: String,
    val orderStatus: Int
)
