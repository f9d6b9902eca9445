/*
 * Contract for context attachment, a login-visibility query and integer-coded events.
 */
package app.sdk.callback

import android.content.Context

interface ContextHandler {
    fun onAttach(context: Context)
    fun isLoginShowing(): Boolean
    fun onEvent(context: Context, eventType: Int)
}
