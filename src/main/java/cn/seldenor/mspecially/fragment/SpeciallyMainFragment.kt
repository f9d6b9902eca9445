/*
 * Shows the home order screen for this module and turns broadcasts and view-model messages into
 * dialogs and activity launches. init registers ActionReceiver and starts GlobOrderListService,
 * and onDestroy unregisters the receiver and disposes the view model's subscriptions. onResume
 * rebuilds the order list manager and reloads the running order, and handleEvent maps integer
 * message codes to the same actions. The confirm-bill and order-detail screens take their order id
 * from selectedOrderId when index is 1, or from lastOrderId otherwise. The running-order dialog
 * and the prompt dialog are each kept as a single instance that is checked with isAdded before it
 * is shown or dismissed.
 */
package cn.seldenor.mspecially.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat

import app.base.common.util.DebugConfig
import app.base.common.util.PreferenceStore
import app.base.common.util.ToastUtils

import cn.seldenor.lpublic.other.GlobOrderListService
import cn.seldenor.lpublic.util.StringUtils
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.mspecially.R
import cn.seldenor.mspecially.SpeciallyOrderDetailedNewActivity
import cn.seldenor.mspecially.databinding.SpeciallyFragmentMainBinding
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.dialog.OrderPromptBoolingFormDialog
import cn.seldenor.order.dialog.OrderRunningDialog
import cn.seldenor.order.ui.OrderConfirmBillActivity
import cn.seldenor.order.ui.OrderPoolActivity

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * *** 首页专程-模块 ***
 */
class SpeciallyMainFragment : OrderBaseFragment<SpeciallyMainViewModel, SpeciallyFragmentMainBinding>() {

    /**
     * Held so that a later toPromptBoolingFormDialog call can find the dialog that is showing. It
     * is set back to null whenever consent, cancel or the toggle dismisses it.
     */
    var promptDialog: OrderPromptBoolingFormDialog? = null
    /**
     * Built once on first use and reused for every show, which is why callers check isAdded first.
     * LazyThreadSafetyMode.NONE does no locking, so the value must only be read from one thread.
     */
    private val orderRunning by lazy(LazyThreadSafetyMode.NONE) {
        createOrderRunningDialog()
    }

    private fun createOrderRunningDialog(): OrderRunningDialog {
        return OrderRunningDialog.newInstance().apply {
            setCallback(object : OrderRunningDialog.Callback {

                override fun onConfirm() {
                    // A null orderCount counts as 0. For example, 131 opens the confirm bill with
                    // index 2, while 0 or 133 opens the order detail with index 2; both routes use
                    // lastOrderId.
                    val status = viewModel.orderCount ?: 0
                    if (status in 130..132) {
                        openConfirmBill(2)
                    } else {
                        openOrderDetail(2)
                    }
                    // This refers to orderRunning inside its own lazy initializer, but onConfirm
                    // only runs after the initializer has finished, so it resolves to the same
                    // instance.
                    orderRunning.dismiss()
                }
            })
        }
    }


    override fun getViewModelClass() = SpeciallyMainViewModel::class.java

    override fun getLayout() = R.layout.specially_fragment_main

    /**
     * Set in init and read in onDestroy to unregister; it stays null if init never ran.
     */
    var receiver: ActionReceiver? = null

    inner class ActionReceiver : BroadcastReceiver() {

        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            when (intent.action) {
                "cn.seldenor.shiquancx.driver.foreground_state.action" -> {
                    // 是否在前台
                    val isForeground = intent.getBooleanExtra("cn.seldenor.shiquancx.driver.is_foreground", false)
                    // App切换到后台
                    if (!isForeground) {
                        if (DebugConfig.isDebug()) {
                            Log.i(
                                "GLOBL_LOG_PREFIX-->${GlobOrderListService::class.simpleName}",
                                "fwfewfefw---${isForeground}------${viewModel.viewType}"
                            )
                        }
                        // Only viewType 0 or 2 reacts to the background switch; any other value
                        // returns and leaves the refresh as it is.
                        if (viewModel.viewType != 0 && viewModel.viewType != 2) {
                            return
                        }
                        // Going to the background stops the refresh broadcast and then starts it
                        // again.
                        viewModel.stopRefreshBroadcast()
                        viewModel.startRefreshBroadcast()
                    } else { // App切换到前台
                        if (viewModel.viewType != 0 && viewModel.viewType != 2) {
                            return
                        }
                        // Coming to the foreground stops the refresh broadcast and calls
                        // initSpecialRob instead.
                        viewModel.stopRefreshBroadcast()
                        viewModel.initSpecialRob()
                    }
                }
                LocationForegroundService.ACTION -> {
                    // getParcelableExtra returns null when the extra is missing, so location can
                    // become null. openOrderPool, openOrderDetail and message 0x1001 each check it
                    // before use.
                    val mLocation = intent.getParcelableExtra<Location>("location")
                    viewModel.location = mLocation
                }
                "cancelorder.action" -> {
                    // A match on appointmentId clears the appointment and the item list. Otherwise
                    // a match on lastOrderId closes the running dialog, but only if it is
                    // attached.
                    val orderId = intent.getStringExtra("orderId")
                    if (viewModel.appointmentId == orderId) {
                        viewModel.appointmentId = ""
                        viewModel.itemList.clear()
                    } else
                    if (viewModel.lastOrderId == orderId) {
                        if (orderRunning.isAdded) {
                            orderRunning.dismiss()
                        }
                    }
                    // In viewType 2 the pool total reloads after every cancel broadcast, whether
                    // or not the id matched.
                    if (viewModel.viewType == 2) {
                        viewModel.loadCarPoolTotal()
                    }
                }
                // 刷新行程
                "refresh_main_running.action" -> viewModel.initOrderRunning()
            }
        }
    }

    override fun init() {
        val actionReceiver = ActionReceiver()
        receiver = actionReceiver
        val filter = IntentFilter()
        filter.addAction(LocationForegroundService.ACTION)
        filter.addAction("cn.seldenor.shiquancx.driver.foreground_state.action")
        filter.addAction("cancelorder.action")
        filter.addAction("refresh_main_running.action")
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver; only
        // the four actions added above are delivered.
        ContextCompat.registerReceiver(
            requireContext(),
            actionReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Takes the list's refresh over while the app is in the background.
        requireContext().startService(Intent(requireContext(), GlobOrderListService::class.java))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 绑定ViewModel
        binding.viewModel = viewModel
    }

    override fun initListener() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (DebugConfig.isDebug()) {
            Log.e("GLOBL_LOG_PREFIX-->${SpeciallyMainFragment::class.simpleName}", "---销毁订单池--onDestroy---")
        }
        // Unregistering goes through requireContext, so the fragment must still be attached at
        // this point.
        receiver?.let {
            requireContext().unregisterReceiver(it)
        }
        viewModel.orderListManager?.destroy()
        viewModel.stopRefreshBroadcast()
        // Each subscription is disposed only when it exists and is not already disposed.
        viewModel.specialRobSubscription?.takeIf { !it.isDisposed }?.dispose()
        viewModel.orderRunningSubscription?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        if (DebugConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->${SpeciallyMainFragment::class.simpleName}", "-->onPause")
        }
        super.onPause()
        // stopped is true from onPause until the end of the next onResume.
        viewModel.stopped = true
    }

    override fun onResume() {
        if (DebugConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->${SpeciallyMainFragment::class.simpleName}", "-->onResume")
        }
        super.onResume()
        // The order list manager is set up first, then any running dialog left attached is closed,
        // so initOrderRunning can raise it again. stopped is cleared last.
        viewModel.initOrderListManager()
        if (orderRunning.isAdded) {
            orderRunning.dismiss()
        }
        viewModel.initOrderRunning()
        viewModel.stopped = false
    }

    override fun handleEvent(msg: Int) {
        super.handleEvent(msg)
        when (msg) {
            0x1001 -> {
                // Pool mode means listMode 2 with ruleType 0; it only reloads the pool total. Any
                // other mode shows the running dialog once an order id, a valid start address and
                // a location are all known.
                if (viewModel.listMode == 2 && viewModel.ruleType == 0) {
                    viewModel.loadCarPoolTotal()
                } else {
                    if (viewModel.lastOrderId == "" || StringUtils.isInvalid(viewModel.startAddress) || viewModel.location == null) {
                        return
                    }
                    // This skips the show while the single dialog instance is still attached.
                    if (orderRunning.isAdded) {
                        return
                    }
                    // The title is the stored driver_remind preference, falling back to the two
                    // tip strings joined together.
                    viewModel.orderListManager?.setTitle(
                        "${
                        PreferenceStore.get(
                            requireContext(),
                            "driver_remind",
                            "${getString(R.string.order_order_running_tips)}${getString(R.string.order_order_running_tips2)}"
                        )
                        }"
                    )
                    // Null order ids and addresses are passed as empty strings.
                    orderRunning.show(activity!!.supportFragmentManager,
                        viewModel.lastOrderId ?: "",
                        viewModel.startAddress ?: "",
                        viewModel.endAddress ?: ""
                    )
                }
            }
            0x1002 -> {
                // Message 0x1002 and message 0x1004 both stop the refresh broadcast before leaving
                // for a screen that uses selectedOrderId.
                viewModel.stopRefreshBroadcast()
                openOrderDetail(1)
            }
            0x1003 -> openOrderPool() // 打开订单池
            0x1004 -> {
                viewModel.stopRefreshBroadcast()
                openConfirmBill(1)
            }
            0x1005 -> {
                if (DebugConfig.isDebug()) {
                    Log.e("GLOBL_LOG_PREFIX-->${SpeciallyMainFragment::class.simpleName}", "-------------收到-------------")
                }
            }
            // Message 0x1006 uses index 2, which submits the order on consent; messages 0x1007 and
            // 0x1013 use index 3.
            0x1006 -> toPromptBoolingFormDialog(2)
            0x1007 -> toPromptBoolingFormDialog(3)
            0x1013 -> toPromptBoolingFormDialog(3)
        }
    }

    // 打开订单池
    private fun openOrderPool() {
        // Without a known location the order pool does not open, and a toast is shown instead.
        if (viewModel.location == null) {
            ToastUtils.show(requireContext(), getString(R.string.public_not_location))
            return
        }
        val intent = Intent(requireContext(), OrderPoolActivity::class.java)
        intent.putExtra("location", viewModel.location)
        startActivity(intent)
    }

    // index 为 2 时, 确认后提交 submitSpecialOrder
    private fun toPromptBoolingFormDialog(index: Int) {
        if (promptDialog == null) {
            // The callback keeps the index from the call that built the dialog, while setData
            // below receives the current index.
            promptDialog = OrderPromptBoolingFormDialog(object : OrderPromptBoolingFormDialog.Callback {
                override fun consent() {
                    if (index == 2) {
                        // GlobalScope is not tied to the fragment's lifecycle, so the submit keeps
                        // running after the fragment is gone. The !! on selectedOrderId throws if
                        // it is null.
                        GlobalScope.launch {
                            if (DebugConfig.isDebug()) {
                                Log.i(
                                    "GLOBL_LOG_PREFIX-->${SpeciallyMainViewModel::class.simpleName}",
                                    "-----${viewModel.selectedOrderId}--------${viewModel.pendingText}"
                                )
                            }
                            viewModel.submitSpecialOrder(
                                viewModel.selectedOrderId!!,
                                viewModel.pendingText,
                                viewModel.selectedAppointmentFlag
                            )
                        }
                    }
                    promptDialog?.dismiss()
                    promptDialog = null
                }

                override fun cancel() {
                    promptDialog?.dismiss()
                    promptDialog = null
                }
            })
        }
        // Index 2 passes empty text and every other index passes serviceCity; a null
        // appointmentTimestamp is sent as 0.
        val text = if (index == 2) "" else viewModel.serviceCity
        promptDialog?.setData(index, viewModel.appointmentTimestamp ?: 0L, text)
        // A second call while the dialog is showing closes it instead of showing it again; the
        // next call then builds a fresh dialog for its own index.
        if (promptDialog?.isAdded == true) { // 正显示着
            promptDialog?.dismiss()
            promptDialog = null
        } else {
            promptDialog?.show(childFragmentManager)
        }
    }

    /**
     * 打开确认账单页面
     */
    private fun openConfirmBill(index: Int) {
        val intent = Intent(requireContext(), OrderConfirmBillActivity::class.java)
        // Index 1 sends selectedOrderId as the order id with selectedAppointmentFlag as
        // isAppointment. Other indexes send lastOrderId with isAppointment 0. Nothing opens if the
        // chosen id is null.
        if (index == 1) {
            if (viewModel.selectedOrderId == null) return
            intent.putExtra("orderId", viewModel.selectedOrderId)
            intent.putExtra("isAppointment", viewModel.selectedAppointmentFlag)
        } else {
            if (viewModel.lastOrderId == null) return
            intent.putExtra("orderId", viewModel.lastOrderId)
            intent.putExtra("isAppointment", 0)
        }
        // transport only needs listMode 2, while isPool also needs ruleType 0. For example,
        // listMode 2 with ruleType 1 gives transport true and isPool false.
        intent.putExtra("transport", viewModel.listMode == 2)
        intent.putExtra("isPool", viewModel.listMode == 2 && viewModel.ruleType == 0)
        intent.putExtra("location", viewModel.location)
        startActivity(intent)
        this.dismiss()
    }

    /**
     * 跳转行程详情页面
     */
    private fun openOrderDetail(index: Int) {
        // A null location returns before any intent is built. The same null rule for the chosen id
        // applies as in openConfirmBill, and the activity is started with FLAG_ACTIVITY_NEW_TASK.
        val latLng = viewModel.location ?: return
        val intent = Intent(requireContext(), SpeciallyOrderDetailedNewActivity::class.java)
        if (index == 1) {
            if (viewModel.selectedOrderId == null) return
            intent.putExtra("orderId", viewModel.selectedOrderId)
        } else {
            if (viewModel.lastOrderId == null) return
            intent.putExtra("orderId", viewModel.lastOrderId)
        }
        intent.putExtra("location", latLng)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
