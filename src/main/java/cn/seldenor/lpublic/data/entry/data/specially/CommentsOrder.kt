/*
 * Wraps a single nullable orderId string that callers must null-check.
 */
package cn.seldenor.lpublic.data.entry.data.specially

data class CommentsOrder(
        val orderId: String?
)
