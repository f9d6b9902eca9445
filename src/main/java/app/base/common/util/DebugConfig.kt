package app.base.common.util

/**
 * Whether the app writes its debug logs.
 */
object DebugConfig {
    @JvmField
    var enabled = false

    @JvmStatic
    fun isDebug(): Boolean = enabled
}
