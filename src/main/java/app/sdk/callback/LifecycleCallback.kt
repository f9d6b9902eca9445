/*
 * Contract with two context-taking entry points: creation and personal center.
 */
package app.sdk.callback

import android.content.Context

interface LifecycleCallback {
    fun onCreate(context: Context)
    fun openPersonalCenter(context: Context)
}
