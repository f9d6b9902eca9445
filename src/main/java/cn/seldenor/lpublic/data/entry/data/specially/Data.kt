/*
 * Immutable order record with origin coordinates as text and an integer price estimate.
 */
package cn.seldenor.lpublic.data.entry.data.specially

data class Data(
    val ordersId: Int,
    val originLat: String,
    val originLon: String,
    val priceReckon: Int,
    val uid: Int
)
