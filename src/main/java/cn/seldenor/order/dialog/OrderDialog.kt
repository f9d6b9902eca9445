package cn.seldenor.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog of the order screens: its layout, whose views it fills and wires once shown.
 */
abstract class OrderDialog(private val layout: Int) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false).also { bind(it) }

    protected abstract fun bind(view: View)

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    /** The view's text, and a click on it. */
    protected fun View.text(id: Int, text: CharSequence?, onClick: (() -> Unit)? = null) {
        findViewById<TextView>(id)?.apply {
            if (text != null) this.text = text
            if (onClick != null) setOnClickListener { onClick() }
        }
    }
}
