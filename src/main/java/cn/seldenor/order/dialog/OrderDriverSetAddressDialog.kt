package cn.seldenor.order.dialog

import android.location.Location
import android.view.View
import androidx.fragment.app.FragmentManager
import app.sdk.callback.LocationSdk
import cn.seldenor.order.R
import io.github.prototypez.appjoint.AppJoint

/**
 * The driver sets the order's destination: confirm opens the address picker, whose choice comes
 * back to the screen as its result (request 2, result 1001 with RESULT_TITLE, RESULT_LAT,
 * RESULT_LON, RESULT_ADCODE); the dialog stays until the screen closes it.
 */
class OrderDriverSetAddressDialog : OrderDialog(R.layout.order_dialog_driver_setaddress) {

    override fun bind(view: View) {
        view.text(R.id.order_setaddress_cancel, null) { dismiss() }
        view.text(R.id.order_setaddress_confirm, null) {
            AppJoint.service(LocationSdk::class.java).requestLocation(requireActivity(), 2)
        }
    }

    fun showDialog(manager: FragmentManager, location: Location?, orderId: String) = show(manager, orderId)
}
