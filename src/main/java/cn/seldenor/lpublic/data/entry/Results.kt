package cn.seldenor.lpublic.data.entry

/**
 * The envelope of every backend answer: code 0 or 1 is success, -1 an ended session.
 */
data class Results<out T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null,
    val status: Int? = null,
    val message: String? = null
)
