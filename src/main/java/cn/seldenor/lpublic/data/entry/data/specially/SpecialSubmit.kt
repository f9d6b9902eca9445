/*
 * Carries one nullable orderId string; equality and copy come from the data class.
 */
package cn.seldenor.lpublic.data.entry.data.specially

data class SpecialSubmit(
        val orderId: String?
)
