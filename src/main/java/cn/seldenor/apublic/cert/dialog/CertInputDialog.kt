package cn.seldenor.apublic.cert.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.seldenor.apublic.cert.R
import cn.seldenor.lpublic.inter.ResultCallback

/**
 * A dialog that asks for one value of the vehicle: confirm hands it to the callback, cancel says so.
 */
open class CertInputDialog(private val layout: Int, private val callback: ResultCallback<String>) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false).apply {
            findViewById<View>(R.id.cert_dialog_cancel)!!.setOnClickListener { callback.onCancel() }
            findViewById<View>(R.id.cert_dialog_confirm)!!.setOnClickListener { callback.onResult(value(this)) }
        }

    /** The value that the dialog's view holds. */
    open fun value(view: View): String = view.findViewById<EditText>(R.id.cert_dialog_input)!!.text.toString()

    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)
}
