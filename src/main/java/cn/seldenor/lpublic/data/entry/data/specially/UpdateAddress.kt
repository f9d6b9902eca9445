/*
 * Three nullable values: confirmTime as Int, recordTime as Long and isDefaultConfirm as Int.
 */
package cn.seldenor.lpublic.data.entry.data.specially

data class UpdateAddress(
        val confirmTime: Int?,
        val recordTime: Long?,
        val isDefaultConfirm: Int?
)
