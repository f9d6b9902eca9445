/*
 * Gives other modules a way into sign-in through AppJoint: attaching, or event 9, starts
 * LoginActivity in a cleared task, and isLoginShowing checks the activity stack for one.
 */
package cn.seldenor.mlogin

import android.content.Context
import android.content.Intent
import app.base.common.util.ActivityStack
import app.sdk.callback.ContextHandler
import io.github.prototypez.appjoint.core.ServiceProvider

/**
 * The login module's service: opens the sign-in screen when a session ends (event 9).
 */
@ServiceProvider
class LoginServiceImpl : ContextHandler {
    override fun onAttach(context: Context) {
        onEvent(context, 9)
    }

    override fun isLoginShowing(): Boolean = ActivityStack.getActivities().any { it is LoginActivity }

    override fun onEvent(context: Context, eventType: Int) {
        if (eventType == 9) {
            // NEW_TASK lets a non-activity context start it; CLEAR_TASK removes the task's other
            // activities, so Back cannot reach the ended session.
            context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
