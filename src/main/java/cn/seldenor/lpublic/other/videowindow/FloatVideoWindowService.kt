package cn.seldenor.lpublic.other.videowindow

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The floating video window's service; this app starts none, it names it in its logs.
 */
class FloatVideoWindowService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
