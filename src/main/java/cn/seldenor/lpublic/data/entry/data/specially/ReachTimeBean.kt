/*
 * Wraps a single nullable Long, reachTime, that callers must null-check.
 */
package cn.seldenor.lpublic.data.entry.data.specially

data class ReachTimeBean(
        val reachTime: Long?
)
