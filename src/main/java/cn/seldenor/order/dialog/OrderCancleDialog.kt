/*
 * Confirm-cancel dialog: bind wires the two buttons to the listener and passes null text, so each
 * button keeps its layout text.
 */
package cn.seldenor.order.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import cn.seldenor.order.R

/**
 * Asks whether the driver really cancels the order.
 */
class OrderCancleDialog(private val listener: OnClickListener) : OrderDialog(R.layout.order_dialog_order_cancle) {

    interface OnClickListener {
        fun onCancel()
        fun onConfirm()
    }

    override fun bind(view: View) {
        // Neither tap dismisses here; the dialog stays open unless the listener closes it.
        view.text(R.id.order_cancle_cancel, null) { listener.onCancel() }
        view.text(R.id.order_cancle_confirm, null) { listener.onConfirm() }
    }

    fun showDialog(manager: FragmentManager) = show(manager)
}
