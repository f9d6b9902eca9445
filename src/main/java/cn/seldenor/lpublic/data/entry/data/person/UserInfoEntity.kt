/*
 * Holds the driver's profile. The text fields may be null, while the four type and status codes
 * are always set, and only carStatus can change.
 */
package cn.seldenor.lpublic.data.entry.data.person

data class UserInfoEntity(
        val realName: String?,
        val mobile: String?,
        val avatar: String?,
        val carModel: String?,
        val deptName: String?,
        val drivingLicenseNumber: String?,
        val orderType: Int,
        val serviceType: Int,
        var carStatus: Int,
        val certifyStatus: Int
)
