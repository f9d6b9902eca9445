/*
 * Fills the view model's leg list from the intent, keeps the view model's location current from
 * the location service's broadcasts, and turns the view model's action codes into a result, a
 * call, a dialog or another screen. Answers from the cancel-reason screen (request 0x10) and from
 * the address picker (request 2, result 1001) come back through onActivityResult and go on to the
 * view model. The location receiver is registered in init and unregistered in onDestroy, so these
 * two calls must stay paired.
 */
package cn.seldenor.order.ui.route

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import cn.seldenor.lpublic.data.entry.data.specially.CarPoolBean
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.order.BR
import cn.seldenor.order.R
import cn.seldenor.order.dialog.OrderDriverSetAddressDialog
import cn.seldenor.order.ui.OrderBaseActivity
import cn.seldenor.order.ui.OrderCancleReasonActivity

/**
 * The legs of the trip (extras routeIsPool, else routeBean for the one order): open a leg (its
 * orderId is the result), call, cancel, transfer or set a leg's destination.
 */
class OrderRouteDetailedActivity : OrderBaseActivity<OrderRouteDetailedViewModel, ViewDataBinding>() {

    /**
     * Kept so that a picked address can close the dialog that asked for it; it stays null until
     * the set-destination action runs, and a null dialog is simply not dismissed.
     */
    private var addressDialog: OrderDriverSetAddressDialog? = null

    /**
     * Each broadcast overwrites the view model's location, which the set-destination dialog later
     * opens at; a broadcast without the extra sets it to null.
     */
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            mViewModel.currentLocation = intent.getParcelableExtra<Location>("location")
        }
    }

    override fun getLayout() = R.layout.order_activity_route_detailed

    override fun getViewModelClass() = OrderRouteDetailedViewModel::class.java

    override fun init() {
        mBinding.setVariable(BR.order_vm_route_detail, mViewModel)
        // Not exported, so broadcasts sent by other apps are not delivered to this receiver.
        ContextCompat.registerReceiver(this, locationReceiver, IntentFilter(LocationForegroundService.ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun initData() {
        mViewModel.carPoolFlag = intent.getBooleanExtra("routeIsPool", false)
        val bean = intent.getParcelableExtra<CarPoolBean>("routeBean")
        // A carpool trip, or a missing bean, is fetched from the backend; otherwise the single leg
        // is built straight from the bean with no request.
        if (mViewModel.carPoolFlag || bean == null) {
            mViewModel.refreshRouteInfo()
        } else {
            mViewModel.routeItems.add(mViewModel.RouteItemViewModel(bean.orderId, bean.passengerName, bean.seatNum, bean.passengerMobile,
                bean.originAddress, bean.destAddress, bean.strokeStatus, bean.isAppointment, bean.isOnePrice, bean.carType))
        }
    }

    override fun onActionCode(actionCode: Int) {
        super.onActionCode(actionCode)
        when (actionCode) {
            8224 -> {
                // The caller receives the chosen leg's orderId as this screen's result.
                setResult(Activity.RESULT_OK, Intent().putExtra("orderId", mViewModel.orderId))
                finish()
            }
            8225 -> dial(mViewModel.passengerPhone)
            // Request code 0x10 is matched in onActivityResult, which passes the chosen reason on
            // to the cancel call.
            8226 -> startActivityForResult(Intent(this, OrderCancleReasonActivity::class.java), 0x10)
            8227 -> {
                // Whatever is typed, even an empty text, is sent as the mobile number once the
                // driver confirms; the negative button sends nothing.
                val mobile = EditText(this)
                AlertDialog.Builder(this).setTitle(R.string.order_transfer_mobile).setView(mobile)
                    .setPositiveButton(R.string.order_confirm) { _, _ -> mViewModel.transferOrder(mobile.text.toString()) }
                    .setNegativeButton(R.string.order_cancel, null).show()
            }
            8228 -> {
                // A new dialog is made on each action and replaces the reference to any earlier
                // one; it opens at the last broadcast location.
                addressDialog = OrderDriverSetAddressDialog().also {
                    it.showDialog(supportFragmentManager, mViewModel.currentLocation, mViewModel.orderId)
                }
            }
            8240 -> dial(mViewModel.customerPhone)
            12288 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x10 && resultCode == Activity.RESULT_OK) {
            // Missing extras fall back to isPersonal 1 and an empty reason.
            mViewModel.specialCancel(data?.getIntExtra("isPersonal", 1) ?: 1, data?.getStringExtra("orderCancleReason") ?: "")
        } else if (requestCode == 2 && resultCode == 1001 && data != null) {
            // The picked address closes the dialog before the view model stores its code, title
            // and coordinates; missing coordinates become 0.0.
            addressDialog?.dismiss()
            mViewModel.setDriverAddress(data.getStringExtra("RESULT_ADCODE") ?: "", data.getStringExtra("RESULT_TITLE") ?: "",
                data.getDoubleExtra("RESULT_LAT", 0.0), data.getDoubleExtra("RESULT_LON", 0.0))
        }
    }

    override fun onDestroy() {
        // Pairs the registration made in init; without it the receiver would outlive the activity.
        unregisterReceiver(locationReceiver)
        super.onDestroy()
    }
}
