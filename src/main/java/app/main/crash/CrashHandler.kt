/*
 * Installs itself as the process-wide uncaught exception handler, turning a crash into a
 * stack-trace broadcast and a toast before the process is killed. init must be called first,
 * because it stores the context used for the broadcast and the toast and keeps the previous
 * default handler. On a crash, uncaughtException asks reportCrash to publish the trace. If
 * reporting succeeds, it waits three seconds so the toast can appear and then kills the process;
 * otherwise it defers to the saved handler when there is one.
 */
package app.main.crash

import android.content.Context
import android.content.Intent
import cn.seldenor.shiquancx.driver.R
import android.os.Looper
import android.os.Process
import android.widget.Toast

import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer

class CrashHandler : Thread.UncaughtExceptionHandler {
    private var context: Context? = null
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    companion object {
        /**
         * The getter creates the instance on first read, so the !! in getInstance does not throw.
         */
        var current: CrashHandler? = null
            get() {
                if (field == null) {
                    field = CrashHandler()
                }
                return field
            }

        @Synchronized
        fun getInstance(): CrashHandler {
            return current!!
        }
    }

    var endpoint: String = "http://cn-hangzhou.log.aliyuncs.com"
    var project: String = ""
    var logstore: String = ""
    var accessKeyId: String = ""
    var accessKeySecret: String = ""
    var topic: String = ""
    /**
     * 注册为默认异常处理器
     * @param context
     */
    fun init(context: Context) {
        this.context = context
        // The previous handler is saved before being replaced, so a crash that reportCrash
        // declines can still reach it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
         // When the saved handler is null, the else branch runs even if reporting failed, so the
         // process is still killed.
         if (!reportCrash(ex) && defaultHandler != null) {
            defaultHandler!!.uncaughtException(thread, ex)
        } else {
            try {
                // This gives the toast thread about three seconds to show the message before the
                // process ends.
                Thread.sleep(3000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            Process.killProcess(Process.myPid())
            System.exit(1)
        }
    }

    /**
     * 抓取异常、提示用户
     * @param e
     * @return 是否报错成功
     */
    private fun reportCrash(e: Throwable?): Boolean {
        if (e == null) {
            return false
        } else {
            // The trace text is collected in memory, and each cause in the chain is printed after
            // the top exception.
            val writer: Writer = StringWriter()
            val pw = PrintWriter(writer)
            e.printStackTrace(pw)
            var cause: Throwable? = e.cause

            while (cause != null) {
                cause.printStackTrace(pw)
                cause = cause.cause
            }

            // setPackage keeps the broadcast inside this app, and receivers read the text from the
            // crashInfo extra; the broadcast is skipped when init was never called.
            context?.sendBroadcast(Intent("Crash").setPackage(context?.packageName).putExtra("crashInfo", writer.toString()))

            // Toast needs a Looper on its thread, and the crashing thread may be the main one, so
            // a fresh thread prepares and runs its own loop.
            object : Thread() {
                override fun run() {
                    Looper.prepare()
                    Toast.makeText(context, R.string.public_crash_tips, Toast.LENGTH_LONG).show()
                    Looper.loop()
                }
            }.start()
            // Any non-null throwable counts as reported, so false comes only from null input.
            return true
        }
    }
}
