package cn.seldenor.mspecially.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mqtt.MqttManager
import app.base.common.util.DebugConfig
import app.base.common.util.PreferenceStore
import app.base.common.util.ToastUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.data.entry.data.specially.UpdateAddress
import cn.seldenor.lpublic.data.socket.Sendpassenger
import cn.seldenor.lpublic.data.socket.UpdateStatusBean
import cn.seldenor.mspecially.R
import cn.seldenor.mspecially.SpeciallyOrderDetailedNewActivity
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttMessage

class SpeciallyOrderDetailViewModel{
    /**
     * Caches the fetched order and its status fields; codes other than 0 and 1 are ignored, and
     * code 0 with null data changes nothing.
     */
    internal inner class OrderInfoObserver(private val orderId: String, data: MutableLiveData<Int>) : BaseObserver<Results<OrdeInfo>>(data) {
        override fun dealResults(t: Results<OrdeInfo>) {
            when (t.code) {
                0 -> {
                    if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${SpeciallyOrderDetailedNewActivity::class.simpleName}", "----订单详情请求2222---$currentUser---$orderId---$serviceType")
                    t.data?.let {
                        orderInfo = it
                        orderStatus = it.orderStatus
                        strokeStatus = it.strokeStatus
                        // The non-null assertion holds because orderInfo was assigned from a
                        // non-null value just above.
                        orderInfo!!.bindOrderInfo()
                        // The stored value defaults to 1, so the location timer starts only when
                        // "hawkEye" was explicitly saved as 0.
                        if (PreferenceStore.get(application,"hawkEye",1) == 0) {
                            startLocationTimerOf()
                        }
                    }
                }
                1 -> {
                    val errorMessage = t.msg
                    if (errorMessage.isNullOrEmpty()) {
                        ToastUtils.show(
                            application,
                            application.getString(R.string.public_server_request_exception)
                        )
                    } else {
                        ToastUtils.show(application, errorMessage)
                    }
                }
            }
        }
    }

    fun driverSetAddress(type: Int) {
        viewModelScope.launch {
            currentUser = getUser()
            // Without a logged-in user no request is made and no LiveData signal is posted.
            if (currentUser == null) return@launch
            apiService.updateDestination(
                currentUser!!.tokenType,
                currentUser!!.accessToken,
                onePrice.get(),
                location,
                driverCode,
                statusMessage,
                driverLongitude,
                driverLatitude,
                orderSn
            )
                .subscribe(SetAddressObserver(type, intLiveData))
        }
    }

    /**
     * type 1 continues the arrive-at-passenger flow after the update succeeds.
     */
    internal inner class SetAddressObserver(private val type: Int, data: MutableLiveData<Int>) : BaseObserver<Results<UpdateAddress>>(data) {

        /**
         * Any non-zero code posts 20481 after the base handling runs, so codes other than 0 and 1
         * also raise it even though dealResults ignores them.
         */
        override fun onNext(t: Results<UpdateAddress>) {
            super.onNext(t)
            if (t.code != 0){
                intLiveData.value = 20481
            }
        }
        override fun dealResults(t: Results<UpdateAddress>) {
            when (t.code) {
                0 -> {
                    // With onePrice 0 the new destination is applied locally at once; otherwise
                    // the local destination only changes when type is 1, and the other path waits
                    // for the passenger to confirm.
                    if (onePrice.get() == 0) {
                        destLocation?.latitude = driverLongitude
                        destLocation?.longitude = driverLatitude
                        destAddress.set(statusMessage)
                        orderInfo?.destination?.address = statusMessage
                        orderInfo?.destination?.lat=driverLongitude.toString()
                        orderInfo?.destination?.lon=driverLatitude.toString()
                        if (type == 1) {
                            arriveAtPassengerGoOn()
                        } else if (tripStage.get() >= 2) {
                            intLiveData.value = 8193
                        }
                    } else {
                        orderInfo?.destination?.address = statusMessage
                        orderInfo?.destination?.lat=driverLongitude.toString()
                        orderInfo?.destination?.lon=driverLatitude.toString()
                        if (type == 1) {
                            destLocation?.latitude = driverLongitude
                            destLocation?.longitude = driverLatitude
                            destAddress.set(statusMessage)
                            arriveAtPassengerGoOn()
                        } else {
                            val spGetter = PreferenceStore.spGetter
                            ToastUtils.show(application,application.getString(R.string.order_please_wait_for_passenger_confirmation))
                            spGetter.put(application,"isSet",true)
                            // Without data the confirm window falls back to 30 and the record time
                            // to 0.
                            spGetter.put(application,"confirmTime",t.data?.confirmTime?:30)
                            spGetter.put(application,"recordTime",t.data?.recordTime?:0L)

                            // 是否需要确认价格  1 需要   0  不需要
                            if (t.data?.isDefaultConfirm == 1) {
                                // isSend is cleared before the MQTT send and only set true on the
                                // branch that sends nothing.
                                spGetter.put(application, "isSend", false)

                                mediaPlayer?.mode = 0
                                // currentUser was set non-null in driverSetAddress before this
                                // request was made.
                                mediaPlayer?.send(currentUser!!.uid.toInt(),t.data?.confirmTime?:30,t.data?.isDefaultConfirm?:0, orderSn, serviceType)
                            } else {
                                spGetter.put(application, "isSend", true)
                            }
                        }
                    }
                }
                1 -> {
                    val errorMessage = t.msg
                    if (errorMessage.isNullOrEmpty()) {
                        ToastUtils.show(
                            application,
                            application.getString(R.string.public_server_request_exception)
                        )
                    } else {
                        ToastUtils.show(application, errorMessage)
                    }
                }
            }
        }
    }

    internal inner class ReplyObserver(data: MutableLiveData<Int>) : BaseObserver<Results<String>>(data) {
        override fun dealResults(t: Results<String>) {
            when (t.code) {
                0 -> {
                    // The int signal is posted before the string is updated; null data leaves the
                    // previous string in place.
                    intLiveData.value = 12288
                    if (t.data!=null)stringLiveData.value = t.data
                }
                // A null message shows an empty toast.
                1 -> ToastUtils.show(application, t.msg ?: "")
            }
        }
    }



    //mqtt
    class MqttCallbackListener: MqttManager.MqttListener{
        override fun onConnectionLost(cause: Throwable?) {
            if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}","onConnectionLost")
        }

        override fun onMessageArrived(topic: String?, message: MqttMessage?) {
            if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}","SpeciallyOrderDetailViewModel------onMessageArrived")
        }
    }

    /**
     * Send results are only logged in debug builds; a failure is not retried or reported further.
     */
    internal class SendPassengerCallback( val bran: Sendpassenger.SendpassengerBran) :IMqttActionListener{
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}","-----发送成功---${bran.topic}")
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}","-----发送失败---${bran.topic}---${exception?.message}")
        }
    }

    class SendStatusCallback(val bean: UpdateStatusBean.SendStatusBean) :
        IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}","-----发送成功---${bean.topic}")
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            if (DebugConfig.isDebug()) Log.e("GLOBL_LOG_PREFIX-->${MqttManager::class.simpleName}","-----发送失败---${bean.topic}---${exception?.message}")
        }
    }

}
