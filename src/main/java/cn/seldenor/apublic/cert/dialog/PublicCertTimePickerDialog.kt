package cn.seldenor.apublic.cert.dialog

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import cn.seldenor.apublic.cert.R
import cn.seldenor.lpublic.inter.ResultCallback
import java.util.Calendar
import java.util.Date

/**
 * Asks for a day, as yyyy-MM-dd, under the title.
 */
class PublicCertTimePickerDialog(private val title: String, callback: ResultCallback<String>) :
    CertInputDialog(R.layout.public_cert_dialog_time_picker, callback) {

    private var date = Date()
    private var mode = 1

    /** The day that the picker starts on: mode 1 picks a day up to it (a registration), 2 from it on (a validity). */
    fun setDate(date: Date, mode: Int) {
        this.date = date
        this.mode = mode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.cert_dialog_title)!!.text = title
        val picker = view.findViewById<DatePicker>(R.id.cert_dialog_date)!!
        val day = Calendar.getInstance().apply { time = date }
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        if (mode == 1) picker.maxDate = date.time else picker.minDate = date.time
    }

    override fun value(view: View): String {
        val picker = view.findViewById<DatePicker>(R.id.cert_dialog_date)!!
        return "%d-%02d-%02d".format(picker.year, picker.month + 1, picker.dayOfMonth)
    }
}
