/*
 * Dialog about an order still under way: show stores start and end and shows with the order id as
 * tag, and bind prefixes them with the from and to strings.
 */
package cn.seldenor.order.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import cn.seldenor.order.R

/**
 * Tells the driver of the order still under way (from, to); confirm goes back to it.
 */
class OrderRunningDialog : OrderDialog(R.layout.order_dialog_order_running) {

    interface Callback {
        fun onConfirm()
    }

    companion object {
        fun newInstance() = OrderRunningDialog()
    }

    /**
     * Optional: confirm calls it only if setCallback ran before the tap.
     */
    private var callback: Callback? = null
    private var start = ""
    private var end = ""

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun bind(view: View) {
        view.text(R.id.order_running_start, getString(R.string.public_from) + start)
        view.text(R.id.order_running_end, getString(R.string.public_to) + end)
        view.text(R.id.order_running_confirm, null) { callback?.onConfirm() }
    }

    /**
     * Sets start and end before show, since bind reads them when the view is created.
     */
    fun show(manager: FragmentManager, orderId: String, start: String, end: String) {
        this.start = start
        this.end = end
        show(manager, orderId)
    }
}
