/*
 * Handles the response to submitting a special order. On code 0 it subscribes to the order's
 * status and location MQTT topics and publishes a status JSON for the order. It then records the
 * order as selected, clears the item list and opens the order detail in the current list mode. On
 * code 1 it stores the message in serviceCity and posts UI event 4103; other codes do nothing.
 */
package cn.seldenor.mspecially.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.SpecialSubmit
import cn.seldenor.lpublic.data.socket.UpdateStatusBean
import app.base.common.config.AppConfig
import app.mqtt.MqttManager
import app.base.common.util.JsonHelper
import app.base.common.util.PreferenceStore

class SpecialSubmitObserver(
    private val viewModel: SpeciallyMainViewModel,
    private val orderId: String,
    data: MutableLiveData<Int>)
    : BaseObserver<Results<SpecialSubmit>>(data) {

    override fun onSuccess(t: Results<SpecialSubmit>) {
        when (t.code) {
            0 -> {
                MqttManager.getInstance(viewModel.getApplication()).apply {
                    this.subscribe("orderId/$orderId/status", OrderStatusCallback())
                    this.subscribe("orderId/$orderId/location", OrderLocationCallback())
                    val updateStatusBean = UpdateStatusBean.SendStatusBean().apply {
                        this.topic = "sq/1/orderId/${this@SpecialSubmitObserver.orderId}/status"
                        // The client id ends with the stored userPhone, or with nothing when none
                        // is stored.
                        this.clientId = "sqDriver_1_android_driver_${PreferenceStore.get(viewModel.getApplication(), "userPhone", "")}"
                        // The stored service type, which defaults to 2, is converted to Int
                        // through its string form.
                        this.serviceType = PreferenceStore.get(viewModel.getApplication(), AppConfig.serviceTypeKey(), 2).toString().toInt()
                        this.orderId = this@SpecialSubmitObserver.orderId
                        this.time = System.currentTimeMillis()
                        this.orderStatus = 1
                        this.strokeStatus = 90
                    }

                    this.publish("sq/1/orderId/$orderId/status", JsonHelper.toJson(updateStatusBean), SendStatusCallback())
                }
                // 上传状态 完


                viewModel.selectedOrderId = orderId
                viewModel.orderType = 90
                viewModel.itemList.clear()
                viewModel.openOrderDetail(orderId,false,viewModel.listMode)
            }
            1 -> {
                viewModel.serviceCity = t.msg?:""
                viewModel.uiEvent.postValue(4103)
            }
        }
    }

}
