package app.base.common.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.base.media.voice.VoicePlayer

/**
 * Announces orders aloud: queued texts are spoken one at a time, a set interval apart, while the
 * queue is enabled; a title (an announcement) is spoken at once.
 */
class OrderListManager {

    private val player = VoicePlayer()
    private val handler = Handler(Looper.getMainLooper())
    private val words = mutableListOf<String>()
    private var interval = 8000L
    private var enabled = true
    private var playing = false

    private val next = object : Runnable {
        override fun run() {
            playing = enabled && words.isNotEmpty()
            if (!playing) return
            player.speak(words.removeAt(0))
            handler.postDelayed(this, interval)
        }
    }

    fun attach(context: Context) {
        player.initialize(context)
    }

    /** Speaks the text at once. */
    fun setTitle(title: String) {
        player.speak(title)
    }

    /** Whether the queued texts are spoken. */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (enabled && !playing) next.run()
    }

    fun setInterval(interval: Int) {
        this.interval = interval.toLong()
    }

    fun addText(text: String) {
        words.add(text)
        if (!playing) next.run()
    }

    /** The texts still to be spoken. */
    fun wordList(): MutableList<String>? = words

    fun isSpeaking(): Boolean? = playing || player.isSpeaking()

    fun stop() {
        handler.removeCallbacks(next)
        words.clear()
        playing = false
        player.stop()
    }

    fun destroy() {
        stop()
        player.shutdown()
    }
}
