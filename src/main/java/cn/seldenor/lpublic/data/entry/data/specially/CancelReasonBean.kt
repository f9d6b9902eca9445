package cn.seldenor.lpublic.data.entry.data.specially

/**
 * The reasons for which a driver may cancel; isSelf 1 when the driver is the one at fault.
 */
data class CancelReasonBean(
        val records: List<Reason>?
) {
    data class Reason(val reason: String, val isSelf: Int)
}
