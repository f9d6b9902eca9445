/*
 * Holds an update's download address, version, notes and mandatory flag, each of which may be
 * null.
 */
package cn.seldenor.lpublic.data.entry.data.main

data class UpdateInfoBean(
        val downloadUrl: String?,
        val appVersion: String?,
        val updatedInstructions: String?,
        val whetherMandatoryUpdate: Int?
)
