package cn.seldenor.lpublic.data.entry.data.cert

/**
 * The driver's certification: driving and travel are each 0 none, 1 passed, 3 failed.
 */
data class CertifyInfo(
        val driving: Int?,
        val travel: Int?,
        val certifyId: String?
)
