/*
 * Dialog fragment that inflates the guide layout and binds a GuideToOrderViewModel scoped to this
 * fragment. It turns the view model's uiEvent values into Listener calls: 4112 confirms, 4128
 * cancels, and any other value is ignored.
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
import androidx.lifecycle.ViewModelProvider
import cn.seldenor.shiquancx.driver.BR
import cn.seldenor.shiquancx.driver.R
import cn.seldenor.shiquancx.driver.viewmodel.dialog.GuideToOrderViewModel

/**
 * The guide to taking orders, shown before the driver first goes online.
 */
class GuideToOrderDialog(private val listener: Listener) : DialogFragment() {

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Shows the dialog with its class's simple name as the fragment tag.
     */
    fun show(manager: FragmentManager) = show(manager, GuideToOrderDialog::class.java.simpleName)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.dialog_the_guide_to_order, container, false)
        // ViewModelProvider(this) scopes the view model to this dialog, so it survives the
        // dialog's configuration changes and is cleared with it.
        val viewModel = ViewModelProvider(this)[GuideToOrderViewModel::class.java]
        binding.setVariable(BR.vm_guide_to_order, viewModel)
        // Observed with the fragment itself as owner; neither branch dismisses the dialog here.
        viewModel.uiEvent.observe(this) {
            when (it) {
                4112 -> listener.onConfirm()
                4128 -> listener.onCancel()
            }
        }
        return binding.root
    }
}
