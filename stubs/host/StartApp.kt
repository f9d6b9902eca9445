/*
 * The Android host's part of the start command (tools/start.sh): Robolectric stands in for a
 * device. It starts the backend stand-in, launches the manifest's launcher activity (or the one
 * that -Dstart.activity names, with -Dstart.extras=key=value,...), then follows each activity
 * that the app starts and prints each screen's visible text. -Dstart.steps=type:id=text,click:id
 * acts on the screens as they come, step by step.
 */
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartApp {

    private fun settle(seconds: Int = 3) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    private fun show(activity: Activity) {
        settle()
        println("=== ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun act(activity: Activity, step: String) {
        val (kind, rest) = step.split(':', limit = 2)
        val name = rest.substringBefore('=')
        val view = activity.findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName))
            ?: error("no view $name on ${activity.javaClass.simpleName}")
        when (kind) {
            "type" -> (view as EditText).setText(rest.substringAfter('='))
            "click" -> view.performClick()
        }
        println("  > $step")
    }

    @Test
    fun start() {
        BackendServer().start()
        val app = RuntimeEnvironment.getApplication()
        val launcher = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
        var intent = if (launcher != null) Intent().setClassName(app, launcher)
        else app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }
            .forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        val steps = ArrayDeque(System.getProperty("start.steps").orEmpty().split(',').filter { it.isNotBlank() })
        repeat(8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            show(activity)
            while (steps.isNotEmpty() && activity.isFinishing.not() && shadowOf(app).peekNextStartedActivity() == null) {
                act(activity, steps.removeFirst())
                settle()
            }
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return
        }
    }
}
