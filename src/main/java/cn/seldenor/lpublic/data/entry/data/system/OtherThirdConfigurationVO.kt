/*
 * Immutable value holder pairing an integer flag with two nullable strings.
 */
package cn.seldenor.lpublic.data.entry.data.system

data class OtherThirdConfigurationVO(
        val stsFlag: Int,
        val customerPhone: String?,
        val customerUrl: String?
)
