/*
 * A data holder for one nullable carStatus value, left uninterpreted here.
 */
package cn.seldenor.lpublic.data.entry.data.main

data class Dispatch(
        val carStatus: Int?
)
