package cn.seldenor.shiquancx.driver

import android.os.Looper
import backend.BackendServer
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, started once for all tests on the port that the app's setting names. */
object Backend {
    val server: BackendServer by lazy { BackendServer().start() }

    /** A fresh backend state for the test that calls it. */
    fun fresh(): BackendServer = server.also { it.state = backend.State() }
}

/** Runs the main looper until the condition holds: answers arrive from background threads. */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(10)
    }
}
