/*
 * Dialog fragment that inflates the location tip layout and calls the Listener's onConfirm when
 * its confirm button is tapped; nothing is bound to the layout.
 */
package cn.seldenor.shiquancx.driver.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.seldenor.shiquancx.driver.R

/**
 * Tells why the app asks for the location before it asks.
 */
class LocationTipDialog(private val listener: Listener) : DialogFragment() {

    interface Listener {
        fun onConfirm()
    }

    fun show(manager: FragmentManager) = show(manager, LocationTipDialog::class.java.simpleName)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.dialog_the_location_tip, container, false).root
        // The layout must contain location_tip_confirm, or the !! throws. The dialog is not
        // dismissed here, so the listener decides what follows.
        root.findViewById<View>(R.id.location_tip_confirm)!!.setOnClickListener { listener.onConfirm() }
        return root
    }
}
