/*
 * Wraps a single nullable Long, startTime, that callers must null-check.
 */
package cn.seldenor.lpublic.data.entry.data.specially

data class BoardTimeBean(
        val startTime: Long?
)
