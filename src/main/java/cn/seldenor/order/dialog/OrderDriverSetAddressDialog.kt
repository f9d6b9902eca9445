package cn.seldenor.order.dialog

import android.content.Intent
import android.location.Location
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.seldenor.lbaidu.BaiduSelectAddressActivity
import cn.seldenor.order.R

/**
 * The driver sets the order's destination: confirm opens the address picker, whose choice comes
 * back to the screen as its result (request 2, result 1001 with RESULT_TITLE, RESULT_LAT,
 * RESULT_LON, RESULT_ADCODE); the dialog stays until the screen closes it.
 */
class OrderDriverSetAddressDialog : OrderDialog(R.layout.order_dialog_driver_setaddress) {

    override fun bind(view: View) {
        view.text(R.id.order_setaddress_cancel, null) { dismiss() }
        view.text(R.id.order_setaddress_confirm, null) {
            @Suppress("DEPRECATION")
            requireActivity().startActivityForResult(Intent(requireActivity(), BaiduSelectAddressActivity::class.java).putExtra("location", location), 2)
        }
    }

    /** Where the driver is: the picker searches that city. */
    private var location: Location? = null

    fun showDialog(manager: FragmentManager, location: Location?, orderId: String) {
        this.location = location
        show(manager, orderId)
    }
}
