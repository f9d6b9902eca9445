/*
 * Builds a non-cancelable alert whose message follows the type stored by newInstance, and passes
 * each button press to the listener set beforehand.
 */
package cn.seldenor.mlogin.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.seldenor.shiquancx.driver.R

/**
 * A prompt with a confirm and a cancel button; its type picks the text (5: the floating-window
 * permission).
 */
class UserAgreementDisagreeDialog : DialogFragment() {

    interface OnClickListener {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        /**
         * The type is kept in the arguments, so it survives the fragment being recreated; any type
         * other than 5 shows the user agreement text.
         */
        @JvmStatic
        fun newInstance(type: Int) = UserAgreementDisagreeDialog().apply { arguments = Bundle().apply { putInt("type", type) } }
    }

    /**
     * Kept only in this field, so after the fragment is recreated it is null again and presses do
     * nothing.
     */
    private var listener: OnClickListener? = null

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    fun show(manager: FragmentManager) = show(manager, UserAgreementDisagreeDialog::class.java.simpleName)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog can be left only through one of its two buttons; Back and outside touches do
        // not dismiss it.
        isCancelable = false
        val message = if (arguments?.getInt("type") == 5) R.string.login_floating_window_tips else R.string.login_user_agreement_tips
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.login_confirm) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(R.string.login_cancel) { _, _ -> listener?.onCancel() }
            .create()
    }
}
