/*
 * Confirms an order's bill, sends the order's status over MQTT, and then moves on to either the
 * evaluation screen or the payment hand-off. Fee inputs get amount filters, and the launch intent
 * fills the view model with the order id, pool, appointment, transport and location values. A
 * not-exported receiver keeps the view model's location current from LocationForegroundService
 * broadcasts. It is registered in init and unregistered in onDestroy. Action codes from the base
 * class lead either to the bill detail screen or to sendOrderStatus. That method publishes a
 * status message, drops the order's status and location subscriptions, and finishes this screen.
 * The three nested listeners only log MQTT results, and only in debug builds.
 */
package cn.seldenor.order.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import app.base.common.config.AppConfig
import app.mqtt.MqttManager
import app.sdk.callback.ShareListener
import app.base.common.util.DebugConfig
import app.base.common.util.JsonHelper
import app.base.common.util.PreferenceStore
import cn.seldenor.baselibrary.tools.inputfilter.AmountInputFilter
import cn.seldenor.lpublic.data.socket.UpdateStatusBean
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivityConfirmBillBinding
import cn.seldenor.order.viewmodel.OrderConfirmBillViewModel
import io.github.prototypez.appjoint.AppJoint
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class OrderConfirmBillActivity : OrderBaseActivity<OrderConfirmBillViewModel, OrderActivityConfirmBillBinding>() {

    /**
     * Unsubscribe callback for the order status topic. Both outcomes only log the token (the failure
     * as a failure), and only when DebugConfig reports a debug build.
     */
    class StatusCallback : IMqttActionListener {
        override fun onSuccess(token: IMqttToken?) {
            val s = "subscribe: 取消订阅成功-订阅主题---${token?.topics?.joinToString()}"
            if (DebugConfig.isDebug()) {
                Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}", s)
            }
        }

        override fun onFailure(token: IMqttToken?, exception: Throwable?) {
            val s = "subscribe: 取消订阅失败-订阅主题---${token?.topics?.joinToString()}"
            if (DebugConfig.isDebug()) {
                Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}", s)
            }
        }
    }

    /**
     * Listener passed when dropping the order's location topic. It logs the same unsubscribe
     * success and failure texts as StatusCallback, again only when DebugConfig reports a debug
     * build.
     */
    class LocationCallback : IMqttActionListener {
        override fun onSuccess(token: IMqttToken?) {
            val s = "subscribe: 取消订阅成功-订阅主题---${token?.topics?.joinToString()}"
            if (DebugConfig.isDebug()) {
                Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}", s)
            }
        }

        override fun onFailure(token: IMqttToken?, exception: Throwable?) {
            val s = "subscribe: 取消订阅失败-订阅主题---${token?.topics?.joinToString()}"
            if (DebugConfig.isDebug()) {
                Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}", s)
            }
        }
    }

    /**
     * Listener for the status publish. On failure it also appends the exception message. A null
     * token or exception appears as the text "null" inside the logged string.
     */
    class SendCallback : IMqttActionListener {
        override fun onSuccess(token: IMqttToken?) {
            val s = "-----发送成功---${token?.topics?.joinToString()}"
            if (DebugConfig.isDebug()) {
                Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}", s)
            }
        }

        override fun onFailure(token: IMqttToken?, exception: Throwable?) {
            val s = "-----发送失败---${token?.topics?.joinToString()}---${exception?.message}"
            if (DebugConfig.isDebug()) {
                Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}", s)
            }
        }
    }

    override fun getViewModelClass(): Class<OrderConfirmBillViewModel> = OrderConfirmBillViewModel::class.java

    override fun getLayout(): Int {
        return R.layout.order_activity_confirm_bill
    }

    /**
     * The receiver instance is stored in locationReceiver so that onDestroy can unregister the
     * same object. Because it is registered as not exported, other apps cannot deliver broadcasts
     * to it.
     */
    override fun init() {
        locationReceiver = LocationReceiver()
        val filter = IntentFilter(LocationForegroundService.ACTION)
        ContextCompat.registerReceiver(this, locationReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Assigning a new array replaces any filters the field already had. The fare is built with
        // (true, 10000) and the other three fees with (true, 1000).
        mBinding.etCarFare.filters = arrayOf(AmountInputFilter(true, 10000))
        mBinding.etBrifee.filters = arrayOf(AmountInputFilter(true, 1000))
        mBinding.etParkingfee.filters = arrayOf(AmountInputFilter(true, 1000))
        mBinding.etTollfee.filters = arrayOf(AmountInputFilter(true, 1000))
    }

    /**
     * A missing orderId or location extra gives null. Missing isPool, isAppointment and transport
     * default to false, 0 and false.
     */
    override fun initData() {
        mViewModel.setOrderId(intent.getStringExtra("orderId"))
        mViewModel.setIsPool(intent.getBooleanExtra("isPool", false))
        mViewModel.setIsAppointment(intent.getIntExtra("isAppointment", 0))
        mViewModel.transport().set(intent.getBooleanExtra("transport", false))
        mViewModel.setLocation(intent.getParcelableExtra("location"))
        // These three fee fields get an AmountInputFilter built with no arguments, replacing
        // whatever filter array they held. etCarFare is not touched here.
        mBinding.etTollfee.filters = arrayOf(AmountInputFilter())
        mBinding.etBrifee.filters = arrayOf(AmountInputFilter())
        mBinding.etParkingfee.filters = arrayOf(AmountInputFilter())
    }

    fun handleOrder(mOrderId: String, mOrderStatus: Int, mStrokeStatus: Int) {
    }

    /**
     * The base class handles the code first. Then 4096 opens the bill detail, and both 4097 and
     * 4098 send the order status. Any other code does nothing here.
     */
    override fun onActionCode(actionCode: Int) {
        super.onActionCode(actionCode)
        when (actionCode) {
            4096 -> openBillDetail()
            4097 -> sendOrderStatus()
            4098 -> sendOrderStatus()
            else -> {}
        }
    }

    /**
     * 发送状态
     */
    private fun sendOrderStatus() {
        // Nothing in this method waits for the publish or unsubscribe listeners. Their results are
        // only logged, and the screen navigates away right after the calls return.
        val mMqttManager = MqttManager.getInstance(application)

        // Status payload with orderStatus 3 and strokeStatus 133. serviceType falls back to 2 when
        // AppConfig.serviceTypeKey() is unset and is converted through its string form.
        val sendStatusBean = UpdateStatusBean.SendStatusBean().apply {
            // The order id is placed inside the topic, so order id 42 gives
            // sq/1/orderId/42/status. The same string is passed to publish below.
            topic = "sq/1/orderId/${mViewModel.getOrderId()}/status"
            clientId =
                "sqDriver_1_android_driver_${PreferenceStore.get(application, "userPhone", "")}"
            serviceType = PreferenceStore.get(this@OrderConfirmBillActivity, AppConfig.serviceTypeKey(), 2).toString()
                .toInt()
            orderId = mViewModel.getOrderId()
            time = System.currentTimeMillis()
            orderStatus = 3
            strokeStatus = 133
        }

        mMqttManager.publish(
            "sq/1/orderId/${mViewModel.getOrderId()}/status",
            JsonHelper.toJson(sendStatusBean),
            SendCallback()
        )

        // These topics have no sq/1/ prefix, so they are different topic strings from the one just
        // published to. For order 42 they are orderId/42/status and orderId/42/location.
        mMqttManager.unsubscribe("orderId/${mViewModel.getOrderId()}/status", StatusCallback())
        mMqttManager.unsubscribe("orderId/${mViewModel.getOrderId()}/location", LocationCallback())
        // The payment hand-off is chosen only when the order is both online-pay and pay-enabled.
        // Every other combination opens the evaluation screen. Both branches finish this activity.
        if (!mViewModel.isOnlinePay() || !mViewModel.isPayEnabled())
            openEvaluation()
        else
            finishWithPayment()
    }

    /**
     * 提交账单
     */
    private fun submitBill() {
        if (mViewModel.isOnlinePay()) {
            mViewModel.submitBill()
        } else
            sendOrderStatus()
    }

    /**
     * It stays null until init assigns it. In that case onDestroy skips unregistering.
     */
    var locationReceiver: LocationReceiver? = null

    /**
     * Each broadcast overwrites the view model's location. A broadcast with no location extra sets
     * it to null.
     */
    inner class LocationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
             val location = intent.getParcelableExtra<Location>("location")
             mViewModel.setLocation(location)
        }
    }

    override fun onDestroy() {
        locationReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    /**
     * 打开账单详情
     */
    private fun openBillDetail() {
        // Unlike openEvaluation, this does not call finish, so this screen stays on the back stack
        // under the bill detail.
        val intent = Intent(this, OrderBillDetailActivity::class.java).apply {
            putExtra("orderId", mViewModel.getOrderId())
            putExtra("isAppointment", mViewModel.getIsAppointment())
        }
        startActivity(intent)
    }

    //打开评价页面
    private fun openEvaluation() {
        // Calling finish after startActivity removes this screen, so going back from the
        // evaluation screen does not return here.
        val intent = Intent(this, OrderEvaluationActivity::class.java).apply {
            putExtra("orderId", mViewModel.getOrderId())
            putExtra("isAppointment", mViewModel.getIsAppointment())
        }
        startActivity(intent)
        finish()
    }

    /**
     * Passes the order id, the driver's location and code 8224. If the lookup returns null, the call is
     * skipped but the activity still finishes.
     */
    private fun finishWithPayment() {
        AppJoint.service(ShareListener::class.java)?.openOrderDetail(
            this,
            mViewModel.getOrderId(),
            mViewModel.getLocation(),
            8224
        )
        finish()
    }

    /**
     * Gives the layout's binding the view model, so its observable fields drive the views.
     */
    override fun bindViewModel(savedInstanceState: Bundle?) {
        mBinding.vm = mViewModel
    }

}
