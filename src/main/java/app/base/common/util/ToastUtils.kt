/*
 * Shows short toasts on the application context; the resource overload looks up the string and
 * passes it to the text overload.
 */
package app.base.common.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {
    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context, @StringRes message: Int) {
        show(context, context.getString(message))
    }
}
