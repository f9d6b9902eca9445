package app.sdk.callback

import android.content.Context

interface ContextHandler {
    fun onAttach(context: Context)
    fun isEnabled(): Boolean
    fun onEvent(context: Context, eventType: Int)
}
