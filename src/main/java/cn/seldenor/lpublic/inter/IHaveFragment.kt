package cn.seldenor.lpublic.inter

import android.content.Intent

/**
 * An activity whose fragments hand it an intent to act on, as if it had been started again.
 */
interface IHaveFragment {
    fun sendIntent(intent: Intent)
}
