/*
 * Holds the nullable values orderNum and servicePoint; either may be missing.
 */
package cn.seldenor.lpublic.data.entry.data.main

data class DriverIndex(
        val orderNum: Int?,
        val servicePoint: Double?
)
