/*
 * Applies the running-order response to SpeciallyMainViewModel. On code 0 it copies appointment
 * and last-order fields, using defaults for missing values, and subscribes to MQTT status and
 * location topics for each non-empty order id. It then rebuilds the head of itemList, posts UI
 * event 4097 when any order is present and calls initSpecialRob. Code 1 shows the message as a
 * toast.
 */
package cn.seldenor.mspecially.viewmodel

import app.mqtt.MqttManager
import app.base.common.util.ToastUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning

class OrderRunningObserver(private val model:SpeciallyMainViewModel):BaseObserver<Results<OrderRunning>>() {

    override fun onSuccess(results: Results<OrderRunning>) {
        when(results.code){
            0->{
                val mqttManager = MqttManager.getInstance(model.getApplication())

                // Cleared to 0 before the payload is read, even if the payload turns out to be
                // null.
                model.emptyVisibility.set(0)
                // let runs even when data is null, so every field then falls back to its default,
                // for instance listMode 1 and empty ids.
                results.data.let{ data ->
                    model.listMode = data?.carType ?: 1
                    model.ruleType = data?.oneButtonFlag ?: 0
                    model.appointmentId = data?.appointmentOrderId ?: ""
                    model.appointmentTimestamp = data?.date ?: 0
                    model.appointmentDate = data?.origin ?: ""
                    model.appointmentEndDate = data?.destination ?: ""
                    model.appointmentType = data?.appointmentStrokeStatus ?: 0

                    if (model.appointmentId != null && model.appointmentId != "") {
                        mqttManager.subscribe("orderId/${model.appointmentId}/status", OrderStatusSubscriber())
                        mqttManager.subscribe("orderId/${model.appointmentId}/location", OrderLocationSubscriber())
                        // Here the CarPoolItem takes index 0, and an existing CarPoolItem at index 0
                        // and RunningOrderItem at index 1 are replaced.
                        if (model.viewType != 0 && model.viewType != 2){
                            if (model.itemList.size > 0 && model.itemList[0] is SpeciallyMainViewModel.CarPoolItem) model.itemList.removeAt(0)
                            model.itemList.add(0, model.CarPoolItem())
                            if (model.itemList.size > 1 && model.itemList[1] is SpeciallyMainViewModel.RunningOrderItem) model.itemList.remove(model.itemList[1])
                            // List mode 2, from carType, keeps the RunningOrderItem out, so only
                            // the CarPoolItem stays at the top.
                            if (model.listMode != 2) model.itemList.add(1, model.RunningOrderItem(model.appointmentTimestamp?:0,model.appointmentDate,model.appointmentEndDate
                                ,model.appointmentType?:0,model.appointmentId!!))
                        }else{
                            // In view types 0 and 2 no CarPoolItem is inserted; only a
                            // RunningOrderItem at index 0 is replaced.
                            if (model.itemList.size > 0 && model.itemList[0] is SpeciallyMainViewModel.RunningOrderItem) model.itemList.remove(model.itemList[0])
                            if (model.listMode != 2) model.itemList.add(0, model.RunningOrderItem(model.appointmentTimestamp?:0,model.appointmentDate,model.appointmentEndDate
                                ,model.appointmentType?:0,model.appointmentId!!))
                        }
                    } else {
                        // Without an appointment, a stale RunningOrderItem at index 0 is dropped.
                        if (model.itemList.size > 0 && model.itemList[0] is SpeciallyMainViewModel.RunningOrderItem) model.itemList.remove(model.itemList[0])
                    }
                    model.startAddress = data?.originAddress ?: ""
                    model.endAddress = data?.destinationAddress ?: ""
                    model.lastOrderId = data?.orderId ?: ""
                    model.orderCount = data?.strokeStatus ?: 0
                    // A null orderSn keeps the earlier pendingText.
                    data?.orderSn?.let { model.pendingText = it }
                    if (model.lastOrderId != null && model.lastOrderId != "") {
                        // Each code 0 response subscribes again; no check for earlier
                        // subscriptions is made here.
                        mqttManager.subscribe("orderId/${model.lastOrderId}/status", OrderStatusSubscriber())
                        mqttManager.subscribe("orderId/${model.lastOrderId}/location", OrderLocationSubscriber())
                    }
                    if (model.lastOrderId != "" || model.appointmentId != "") model.uiEvent.postValue(4097)
                    // Runs on every code 0 response, whether or not an order was found.
                    model.initSpecialRob()
                }
            }
            1-> ToastUtils.show(model.getApplication(),results.msg?:"")
        }
    }
}
