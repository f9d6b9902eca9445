package cn.seldenor.mlogin

/**
 * What the backend answers to a sign-in: the driver and their token, their role (1: a main driver)
 * and their company's type.
 */
data class LoginBean(
        val uid: Long,
        val userName: String,
        val tokenType: String,
        val accessToken: String,
        val role: Int,
        val companyType: Int
)
