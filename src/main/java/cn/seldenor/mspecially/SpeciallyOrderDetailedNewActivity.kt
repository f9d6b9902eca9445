/*
 * Drives a driver's in-trip order screen. It reads the order id and start location from the
 * launching intent and attaches a map fragment as the view model's navigator. A swipe on a seek
 * bar becomes the next trip-stage call on the view model. Numeric codes arriving in onActionCode
 * start navigation, dialogs, route replanning or hand-off screens, and several of them reset the
 * seek bar. Two receivers, registered in init and removed in onDestroy, feed address text, order
 * refreshes, cancellation and network changes into the view model. Navigation callbacks keep
 * navigatingFlag and the shared location object current, and sendRouteState reads both when
 * replanning.
 */
package cn.seldenor.mspecially

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar

import common.base.driver.navigation.NavigationListener
import common.base.driver.navigation.NavigationMap
import app.base.common.util.DebugConfig
import app.base.common.util.PreferenceStore
import app.sdk.callback.LocationSdk
import app.sdk.callback.PlatformSdk
import io.github.prototypez.appjoint.AppJoint

import cn.seldenor.lpublic.data.entry.data.specially.CarPoolBean
import cn.seldenor.lpublic.util.StringUtils
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.mspecially.databinding.SpeciallyActivityOrderDetailedNewBinding
import cn.seldenor.mspecially.viewmodel.SpeciallyOrderDetailViewModel
import cn.seldenor.order.dialog.OrderCancleDialog
import cn.seldenor.order.dialog.OrderDriverSetAddressDialog
import cn.seldenor.order.ui.OrderBaseActivity
import cn.seldenor.order.ui.OrderCancleReasonActivity
import cn.seldenor.order.ui.OrderConfirmBillActivity
import cn.seldenor.order.ui.route.OrderRouteDetailedActivity
import cn.seldenor.order.viewmodel.OrderReceiveOrderCancleViewModel

class SpeciallyOrderDetailedNewActivity :
    OrderBaseActivity<SpeciallyOrderDetailViewModel, SpeciallyActivityOrderDetailedNewBinding>(),
    NavigationListener {

    /**
     * Created on first use in showCancelDialog and then reused, so its listener is built only once
     * per activity.
     */
    var cancelDialog: OrderCancleDialog? = null

    /**
     * Created on first use in showSetAddressDialog. onActivityResult dismisses it and sets it back
     * to null once a non-empty address comes back.
     */
    private var addressDialog: OrderDriverSetAddressDialog? = null

    /**
     * Kept so that onDestroy can unregister the same instance that init registered.
     */
    private var locationReceiver: LocationReceiver? = null

    private var actionReceiver: ActionReceiver? = null

    /**
     * When true, the next 4103 code shows the address group. Each 4103 flips the flag.
     */
    var addressVisible = false

    override fun getLayout(): Int {
        return R.layout.specially_activity_order_detailed_new
    }

    override fun getViewModelClass(): Class<SpeciallyOrderDetailViewModel> {
        return SpeciallyOrderDetailViewModel::class.java
    }

    override fun initData() {
        // Both flags are reset to false every time this screen opens, before any order data is
        // loaded.
        PreferenceStore.put(this, "isSet", false)
        PreferenceStore.put(this, "isSend", false)
        mViewModel.orderId = intent.getStringExtra("orderId") ?: ""
        // The "location" extra is required: a launching intent without it makes the !! throw here.
        mViewModel.location = intent.getParcelableExtra("location")!!
        // The order id and location are assigned on the view model before initNavigation is
        // called.
        mViewModel.initNavigation()
    }

    override fun bindViewModel(bundle: Bundle?) {
        mBinding.viewModel = mViewModel
    }

    override fun init() {
        (supportFragmentManager.findFragmentById(R.id.map) as? NavigationMap)?.let {
            mViewModel.navigator = it
        }

        // Acts as a swipe-to-confirm control. A drag counts only if it begins in the lower half
        // and is released within 20 of the maximum.
        mBinding.seekbarBtn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var start = 1
            private var isStart = false

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only the first progress change of a drag is sampled, to record whether the drag
                // began at or below 50. onStopTrackingTouch sets start back to 1 for the next
                // drag.
                if (start == 1) {
                    isStart = seekBar!!.progress <= 50
                    start = 2
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (isStart) {
                    // With a max of 100, releasing at 75 is below 80, so the bar snaps back to 0.
                    // Releasing at 85 goes on to the location checks.
                    if (seekBar!!.progress < seekBar.max - 20) {
                        seekBar.progress = 0
                    } else {
                        if (!StringUtils.isLocationServiceOpen(this@SpeciallyOrderDetailedNewActivity)) {
                            showLocationDisabled()
                            seekBar.progress = 0
                        } else if (StringUtils.isLocationServiceOpen(this@SpeciallyOrderDetailedNewActivity)) {
                            // When the stage call is made, the bar is left at the end. Later
                            // action codes such as 8192 or 20480 set it back to 0.
                            if (isLocationEnabled()) {
                                // Stage 0 reports arrival at the pick-up point and stage 2 the end
                                // of the trip. Any other value does nothing.
                                when (mViewModel.tripStage.get()) {
                                    0 -> {
                                        mViewModel.arriveAtPassengerStart()
                                    }
                                    1 -> {
                                        // Before the passenger is taken onward, the order needs a
                                        // destination address. Without one, the driver is asked to
                                        // set it first.
                                        if (StringUtils.isEmpty(mViewModel.orderInfo?.destination?.address)) {
                                            showSetAddressDialog()
                                        } else {
                                            mViewModel.arriveAtPassengerGoOn()
                                        }
                                    }
                                    2 -> {
                                        mViewModel.arriveAtPassengerEnd()
                                    }
                                }
                            } else {
                                stopLocationUpdates()
                                seekBar.progress = 0
                            }
                        } else {
                            showLocationDisabled()
                            seekBar.progress = 0
                        }
                    }
                } else {
                    seekBar?.progress = 0
                }
                start = 1
                isStart = false
            }
        })

        //位置变化广播
        locationReceiver = LocationReceiver()
        val locationFilter = IntentFilter(LocationForegroundService.ACTION)
        registerAppReceiver(locationReceiver!!, locationFilter)

        actionReceiver = ActionReceiver()
        val actionFilter = IntentFilter()
        actionFilter.addAction("refresh.action")
        actionFilter.addAction("cancelfinish.action")
        actionFilter.addAction("pricedetailed.action")
        actionFilter.addAction("confirm_modification.action")
        actionFilter.addAction("refuse_to_modify.action")
        actionFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerAppReceiver(actionReceiver!!, actionFilter)
    }

    private fun registerAppReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        // On API 33 and above a receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching these receivers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 16 is the 0x10 request code used by openCancelReason. A missing extra, or null data,
            // falls back to an empty reason and isPersonal 1.
            requestCode == 16 && resultCode == Activity.RESULT_OK -> {
                val reason = data?.getStringExtra("orderCancleReason") ?: ""
                val isPersonal = data?.getIntExtra("isPersonal", 1) ?: 1
                mViewModel.cancelSpecially(isPersonal, reason)
            }
            requestCode == 2 && resultCode == 1001 && data != null -> {
                //设置司机位置
                mViewModel.newDestAddress = data.getStringExtra("RESULT_TITLE").toString()
                mViewModel.newDestLon = data.getDoubleExtra("RESULT_LON", 0.0)
                mViewModel.newDestLat = data.getDoubleExtra("RESULT_LAT", 0.0)
                mViewModel.newDestAdCode = data.getStringExtra("RESULT_ADCODE").toString()

                if (!StringUtils.isEmpty(mViewModel.newDestAddress)) {
                    addressDialog?.let {
                        it.dismiss()
                        addressDialog = null
                    }
                }

                mViewModel.driverSetAddress(1)
            }
            // Matches the 0x5050 request started by openRouteDetail. orderSn is the fallback id
            // when the result has none; the order loaded is the one returned.
            requestCode == REQUEST_CODE_ROUTE_DETAIL && resultCode == Activity.RESULT_OK -> {
                val orderId = data?.getStringExtra("orderId") ?: mViewModel.orderSn
                mViewModel.orderId = orderId
                mViewModel.initOrderInfo(mViewModel.orderId)
            }
            requestCode == REQUEST_CODE_LOCATION_SET -> {
                // Location service and permission are checked again after returning from that
                // request, which decides between starting updates, stopping them or showing the
                // disabled prompt.
                if (StringUtils.isLocationServiceOpen(this)) {
                    if (isLocationEnabled()) {
                        startLocationUpdates()
                    } else {
                        stopLocationUpdates()
                    }
                } else {
                    showLocationDisabled()
                }
            }
        }
    }


    override fun onDestroy() {
        // Both receivers are unregistered before super.onDestroy, so no broadcast reaches a
        // finished activity.
        locationReceiver?.let {
            unregisterReceiver(it)
        }

        actionReceiver?.let {
            unregisterReceiver(it)
        }
        super.onDestroy()
    }


    override fun onActionCode(code: Int) {
        super.onActionCode(code)
        // 按事件码分发处理
        when (code) {
            4096 -> startNavigation()
            // passengerPhone must be non-null here, or the !! throws.
            4097 -> dial(mViewModel.passengerPhone!!)
            4098 -> {
                showCancelDialog()
            }
            4099 -> {

            }
            // Returns the current order status and orderSn to the caller, then closes the screen.
            4101 -> {
                val intent = Intent()
                intent.putExtra("orderStatus", mViewModel.orderStatus)
                intent.putExtra("mOrderId", mViewModel.orderSn)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            4103 -> {
                if (addressVisible) {
                    mBinding.groupAddress.visibility = View.VISIBLE
                    // The carpool prompt shows (state 1) only for a pooled order, meaning carType
                    // 2 with oneButtonFlag 0, whose prompt field is non-empty. For example,
                    // carType 2, flag 0 and prompt "x" gives 1, while carType 1 always gives 0.
                    if (mViewModel.carType == 2 && mViewModel.oneButtonFlag == 0) {
                        val field = mViewModel.carpoolPromptField.get() ?: ""
                        if (field.isEmpty()) {
                            mViewModel.carpoolState.set(0)
                        } else {
                            mViewModel.carpoolState.set(1)
                        }
                    } else {
                        mViewModel.carpoolState.set(0)
                    }
                    mViewModel.mapIcon.set(
                        BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.icon_shrink,
                            null
                        )
                    )
                    addressVisible = false
                } else {
                    // Hiding the address group always hides the carpool prompt too, and switches
                    // the icon to the open image.
                    mBinding.groupAddress.visibility = View.GONE
                    mViewModel.carpoolState.set(0)
                    mViewModel.mapIcon.set(
                        BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.icon_open,
                            null
                        )
                    )
                    addressVisible = true
                }
            }
            4105 -> startRoutePlanning()
            4112 -> {

            }
            6553 -> {
                mBinding.seekbarBtn.progress = 0
                // navigatingFlag is 1 while onRemainInfo is arriving and 0 after onNavigationEnd.
                // The events here plan to the origin with status 1 or 3, and the seek bar is reset
                // first.
                if (mViewModel.navigatingFlag == 0) {
                    sendRouteState(1)
                } else {
                    sendRouteState(3)
                }
            }
            8192 -> {
                mBinding.seekbarBtn.progress = 0
                // Same handling as 6553: the seek bar is reset, then the route to the pick-up
                // point is replanned.
                if (mViewModel.navigatingFlag == 0) {
                    sendRouteState(1)
                } else {
                    sendRouteState(3)
                }
            }
            8193 -> {
                mBinding.seekbarBtn.progress = 0
                // Replans toward the destination: with status 4 when navigatingFlag is 0, and with
                // status 2 while navigation is running.
                if (mViewModel.navigatingFlag == 0) {
                    sendRouteState(4)
                } else {
                    sendRouteState(2)
                }
            }
            8194 -> {
                // Both the stroke service update and an updateStatus broadcast go out before the
                // bill screen opens. openConfirmBill also finishes this activity.
                sendStrokeBroadcast()

                val intent = Intent(ACTION_UPDATE_STATUS)
                intent.putExtra("orderStatus", 2)
                intent.putExtra("strokeStatus", 130)
                intent.putExtra("mOrderId", mViewModel.orderSn)
                sendBroadcast(intent)

                openConfirmBill()
            }
            8195 -> {
                mBinding.seekbarBtn.progress = 0
                if (mViewModel.navigatingFlag == 0) {
                    sendRouteState(4)
                } else {
                    sendRouteState(2)
                }
            }
            12288 -> {
                val intent = Intent()
                // Order status 8 is returned to the caller, and the main route service is cleared
                // before the screen closes.
                intent.putExtra("orderStatus", 8)
                intent.putExtra("mOrderId", mViewModel.orderSn)
                setResult(Activity.RESULT_OK, intent)
                AppJoint.service(PlatformSdk::class.java).getMainRouteService()?.clear()
                finish()
            }
            16384 -> {
                finish()
            }
            20480 -> {
                // 20480, 20481 and 20482 only return the swipe bar to its start.
                mBinding.seekbarBtn.progress = 0
            }
            20481 -> {
                mBinding.seekbarBtn.progress = 0
            }
            20482 -> {
                mBinding.seekbarBtn.progress = 0
            }
            20561 -> {
                openRouteDetail()
            }
        }
    }

    /**
     * 通知行程前台服务更新
     */
    private fun sendStrokeBroadcast() {
        // The update goes out as an ordinary broadcast with flag 16. No target package is set on
        // the intent.
        val strokeReceiverIntent = Intent("cn.seldenor.lpublic.other.JedisForegroundService.StrokeReceiver.Action.UPDATE")
        strokeReceiverIntent.putExtra("flag", 16)
        sendBroadcast(strokeReceiverIntent)
    }


    private fun startNavigation() {
        val origin = mViewModel.originLocation
        val destination = mViewModel.destLocation
        // Both endpoints must be set: the pick-up point is the target until the passenger is on
        // board (tripStage 2), then the destination.
        if (origin != null && destination != null) {
            val locationSdk = AppJoint.service(LocationSdk::class.java)
            locationSdk.openMapNavigation(this, mViewModel.location, if (mViewModel.tripStage.get() < 2) origin else destination)
        }
    }

    private fun openRouteDetail() {
        val intent = Intent(this, OrderRouteDetailedActivity::class.java)
        // A pooled order passes only the flag, and the route screen gets no bean. Any other order
        // passes a CarPoolBean built from orderInfo, where each missing field falls back to an
        // empty string or 0, and carType falls back to 1.
        if (mViewModel.carType == 2 && mViewModel.oneButtonFlag == 0) {
            intent.putExtra("routeIsPool", true)
        } else {
            intent.putExtra("routeIsPool", false)
            val carPoolBean = CarPoolBean(
                destAddress = mViewModel.orderInfo?.destination?.address ?: "",
                isOnePrice = mViewModel.orderInfo?.isOnePrice ?: 0,
                offerPrice = mViewModel.orderInfo?.offerPrice ?: 0.0,
                orderId = mViewModel.orderSn,
                orderSn = mViewModel.orderInfo?.orderSn ?: "",
                orderStatus = mViewModel.orderInfo?.orderStatus ?: 0,
                originAddress = mViewModel.orderInfo?.origin?.address ?: "",
                passengerMobile = mViewModel.orderInfo?.clientMobile ?: "",
                passengerName = mViewModel.orderInfo?.userName ?: "",
                seatNum = mViewModel.orderInfo?.seatNum ?: 0,
                isAppointment = mViewModel.appointment.get(),
                strokeStatus = mViewModel.orderInfo?.strokeStatus ?: 0,
                carType = mViewModel.orderInfo?.carType ?: 1
            )
            intent.putExtra("routeBean", carPoolBean)
        }
        startActivityForResult(intent, REQUEST_CODE_ROUTE_DETAIL)
    }

    private fun startRoutePlanning() {
        val locationSdk = AppJoint.service(LocationSdk::class.java)
        // Route planning starts with a location permission request through the location service,
        // using request code 5.
        locationSdk.requestLocationPermission(this, 5)
    }

    private fun openConfirmBill() {
        val mIntent = Intent(this, OrderConfirmBillActivity::class.java)
        // The bill screen receives orderSn, and "transport" is true for carType 2. This screen is
        // then finished, so going back from the bill does not return here.
        mIntent.putExtra("orderId", mViewModel.orderSn)
        mIntent.putExtra("location", mViewModel.location)
        mIntent.putExtra("transport", mViewModel.carType == 2)
        mIntent.putExtra("isAppointment", mViewModel.appointment.get())
        mIntent.putExtra("isPool", mViewModel.carType == 2 && mViewModel.oneButtonFlag == 0)
        startActivity(mIntent)
        finish()
    }


    private fun showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = OrderCancleDialog(object : OrderCancleDialog.OnClickListener {
                override fun onCancel() {
                    cancelDialog?.dismiss()
                }

                override fun onConfirm() {
                    // The reason screen is opened before the dialog is dismissed. Its result comes
                    // back to onActivityResult as request 16 and leads to cancelSpecially.
                    openCancelReason()
                    cancelDialog?.dismiss()
                }
            })
        }
        // Checking isAdded keeps the same dialog fragment from being shown twice when the cancel
        // code repeats.
        if (!cancelDialog!!.isAdded) {
            cancelDialog!!.showDialog(supportFragmentManager)
        }
    }

    private fun openCancelReason() {
        startActivityForResult(Intent(this, OrderCancleReasonActivity::class.java), 0x10)
    }

    private fun showSetAddressDialog() {
        if (addressDialog == null) {
            addressDialog = OrderDriverSetAddressDialog()
        }
        // Acts as a toggle. A second request while the dialog is showing dismisses it instead of
        // showing it again.
        if (addressDialog?.isAdded == true) {
            addressDialog?.dismiss()
        } else {
            addressDialog?.showDialog(supportFragmentManager, mViewModel.location, mViewModel.orderSn)
        }
    }

    inner class LocationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val location = intent.getParcelableExtra<Location>("location")
            // The address comes from the Location extras. A missing location, missing extras or
            // missing key all give an empty string.
            mViewModel.currentAddress = location?.extras?.getString("address", "") ?: ""
        }
    }

    inner class ActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DebugConfig.isDebug()) {
                Log.e(
                    "GLOBL_LOG_PREFIX-->" + SpeciallyOrderDetailedNewActivity::class.simpleName,
                    "==========---" + intent.action
                )
            }
            // A finished cancellation clears the main route service before the screen closes.
            if (intent.action == "cancelfinish.action") {
                AppJoint.service(PlatformSdk::class.java).getMainRouteService()?.clear()

                finish()
            } else if (intent.action == "refresh.action") {
                // The broadcast's orderId replaces the current one, or becomes empty when absent.
                // Order info is then reloaded for it.
                mViewModel.orderId = intent.getStringExtra("orderId") ?: ""
                if (DebugConfig.isDebug()) {
                    Log.e(
                        "GLOBL_LOG_PREFIX-->" + OrderReceiveOrderCancleViewModel::class.simpleName,
                        "----当前有单----22222 ====-" + mViewModel.orderSn
                    )
                }
                mViewModel.initOrderInfo(mViewModel.orderId)
            } else if (intent.action!!.contains(ConnectivityManager.CONNECTIVITY_ACTION)) {
                mViewModel.networkAvailable = StringUtils.isNetworkConnected(this@SpeciallyOrderDetailedNewActivity)

                if (mViewModel.networkAvailable) {
                    mViewModel.initOrderInfo(mViewModel.orderId)
                }
            }
        }
    }

    companion object {
        /**
         * Request code for openRouteDetail. Its result reloads the order in onActivityResult.
         */
        private const val REQUEST_CODE_ROUTE_DETAIL = 0x5050
        private const val ACTION_UPDATE_STATUS = "updateStatus"

        /**
         * Request code checked in onActivityResult to re-evaluate location service and updates.
         */
        private const val REQUEST_CODE_LOCATION_SET = 0x3030
    }

    private fun sendRouteState(status: Int) {
        // Planning needs both the pick-up point and the destination; without either of them, no
        // route is planned.
        if (mViewModel.originLocation == null || mViewModel.destLocation == null) return

        // Statuses 1 and 4 plan with mode 1 and statuses 2 and 3 with mode 2. So the mode follows
        // navigatingFlag: 1 when idle, 2 while navigating. Any other status does nothing.
        when (status) {
            1 -> mViewModel.navigator?.planRoute(1, mViewModel.location, mViewModel.originLocation!!)
            2 -> mViewModel.navigator?.planRoute(2, mViewModel.location, mViewModel.destLocation!!)
            3 -> mViewModel.navigator?.planRoute(2, mViewModel.location, mViewModel.originLocation!!)
            4 -> mViewModel.navigator?.planRoute(1, mViewModel.location, mViewModel.destLocation!!)
        }
    }


    override fun onNavigationEnd() {
        if (DebugConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + SpeciallyOrderDetailedNewActivity::class.simpleName, "导航结束----")
        }
        // With the flag back at 0, the next replan through sendRouteState uses status 1 or 4.
        mViewModel.navigatingFlag = 0
    }

    override fun onGuideInfo(
        distanceLeft: Int,
        roadName: String,
        turnIcon: Bitmap
    ) {
        if (DebugConfig.isDebug()) {
            Log.i(
                "GLOBL_LOG_PREFIX-->" + SpeciallyOrderDetailedNewActivity::class.simpleName,
                "guideInfo-->distance=$distanceLeft\troadName=$roadName\tturnIcon=$turnIcon"
            )
        }
    }

    override fun onRemainInfo(
        remainDistance: Int,
        remainTime: Int
    ) {
        // Marks navigation as in progress; onNavigationEnd sets navigatingFlag back to 0, which
        // selects the other planRoute mode in sendRouteState.
        mViewModel.navigatingFlag = 1
        mViewModel.distance = remainDistance
        mViewModel.duration = remainTime
        mViewModel.navigationStarted = true
        if (DebugConfig.isDebug()) {
            Log.i(
                "GLOBL_LOG_PREFIX-->" + SpeciallyOrderDetailedNewActivity::class.simpleName,
                "onRemainInfo-->remainDistance=$remainDistance\tremainTime=$remainTime"
            )
        }
        // If mileageManager is null, only the remaining-time text on the view model is refreshed.
        mViewModel.mileageManager?.setDistanceAndDuration(remainDistance, remainTime)
        mViewModel.updateRemainText(remainDistance, remainTime)
    }

    override fun onLocationChanged(
        latitude: Double,
        longitude: Double,
        speed: Float,
        direction: Float
    ) {
        // A fix at exactly the stored coordinates is ignored.
        if (mViewModel.location.latitude == latitude && mViewModel.location.longitude == longitude) return

        // Only speeds from 1 to 40 inclusive update the shared location. A reading of 0.5 or 45 is
        // dropped, while 12 is stored. This same location object is later passed to planRoute and
        // the navigation screens.
        when {
            speed > 40 -> {
            }
            speed < 1 -> {
            }
            else -> {
                mViewModel.location.latitude = latitude
                mViewModel.location.longitude = longitude
                mViewModel.location.speed = speed
                // The heading is stored as text in the extras, and only when the location already
                // has an extras bundle.
                mViewModel.location.extras?.putString("direction", direction.toString())

                // The location broadcast goes out only when "hawkEye" is 0. When the preference is
                // unset it defaults to 1, so nothing is sent.
                if (PreferenceStore.get(this, "hawkEye", 1) == 0) {
                    val intent = Intent("bdnavlocation.action")
                    intent.putExtra("location", mViewModel.location)
                    sendBroadcast(intent)
                }
            }
        }
    }

    override fun onNavigationStart() {}


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed, so it never closes this screen. Other keys return false without
        // reaching super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }
}
