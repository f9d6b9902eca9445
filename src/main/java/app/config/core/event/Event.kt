package app.config.core.event

/**
 * A value posted through LiveData.
 */
class Event<out T>(private val content: T) {
    fun peekContent(): T = content
}
