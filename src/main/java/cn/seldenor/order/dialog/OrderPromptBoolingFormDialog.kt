package cn.seldenor.order.dialog

import android.view.View
import app.base.common.util.TimeFormatter
import cn.seldenor.order.R

/**
 * The booking prompt: the booked time when it is handed one, and either the question whether to grab the booking
 * (index 2) or the given text.
 */
class OrderPromptBoolingFormDialog(private val callback: Callback) : OrderDialog(R.layout.order_dialog_prompt_booking_form) {

    interface Callback {
        fun consent()
        fun cancel()
    }

    private var index = 0
    private var timestamp = 0L
    private var text = ""

    fun setData(index: Int, timestamp: Long, text: String) {
        this.index = index
        this.timestamp = timestamp
        this.text = text
    }

    override fun bind(view: View) {
        view.findViewById<View>(R.id.order_prompt_time)?.visibility = if (timestamp > 0) View.VISIBLE else View.GONE
        view.text(R.id.order_prompt_time, getString(R.string.order_booking_time, TimeFormatter.formatAppointmentTime(timestamp)))
        view.text(R.id.order_prompt_text, if (index == 2) getString(R.string.order_booking_grab) else text)
        view.text(R.id.order_prompt_consent, null) { callback.consent() }
        view.text(R.id.order_prompt_cancel, null) { callback.cancel() }
    }
}
