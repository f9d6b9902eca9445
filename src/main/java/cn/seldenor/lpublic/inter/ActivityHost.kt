package cn.seldenor.lpublic.inter

import android.content.Intent

/**
 * An activity that lets others read the intent it was started with.
 */
interface ActivityHost {
    fun getActivityIntent(): Intent
}
