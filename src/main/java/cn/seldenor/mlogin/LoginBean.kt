package cn.seldenor.mlogin

/**
 * What the backend answers to a sign-in: the driver and their token.
 */
data class LoginBean(
        val uid: Long,
        val userName: String,
        val tokenType: String,
        val accessToken: String
)
