/*
 * SystemSettings nests one object per settings group, and the group classes here list each group's
 * fields. Every field at both levels is nullable, so a reader checks the group and then the field
 * before use.
 */
package cn.seldenor.lpublic.data.entry.data.system

/**
 * The system settings that the backend serves at start-up; every group may be absent.
 */
data class SystemSettings(
        val serverThirdConfigurationVO: ServerThirdConfigurationVO?,
        val interCityConfigurationVO: InterCityConfigurationVO?,
        val specialVoiceConfigurationVO: SpecialVoiceConfigurationVO?,
        val systemConfigurationVO: SystemConfigurationVO?,
        val specialConfigurationVO: SpecialConfigurationVO?,
        val otherThirdConfigurationVO: OtherThirdConfigurationVO?
)

/**
 * Host and port values are all strings, so a port has to be parsed to a number before a connection
 * can use it.
 */
data class ServerThirdConfigurationVO(
        val redisHost: String?,
        val redisPassword: String?,
        val redisPort: String?,
        val socketHost: String?,
        val socketPort: String?
)

/**
 * Every value is a nullable Int, so a reader picks a default for null before comparing.
 */
data class InterCityConfigurationVO(
        val bookingDay: Int?,
        val claimSwitch: Int?,
        val isDeclaration: Int?,
        val isCash: Int?
)

/**
 * Six nullable strings, one per named voice event.
 */
data class SpecialVoiceConfigurationVO(
        val specialDriverDestination: String?,
        val specialDriverOut: String?,
        val specialDriverRemind: String?,
        val specialDriverCollect: String?,
        val specialDriverGetOn: String?,
        val specialDriverArrive: String?
)

/**
 * Mostly Int flags and values; withdrawalAmount is a String and takeCashDate a list of Ints, both
 * nullable.
 */
data class SystemConfigurationVO(
        val hawkEye: Int?,
        val appUrl: String?,
        val faceId: Int?,
        val isEnabledDeclare: Int?,
        val withdrawalAmount: String?,
        val takeCashDate: List<Int>?,
        val takeCashSize: Int?,
        val loginCode: Int?,
        val defendData: Int?,
        val aliModule: Int?,
        val weChatModule: Int?,
        val bankModule: Int?,
        val aliPaid: Int?,
        val weChatPaid: Int?
)
