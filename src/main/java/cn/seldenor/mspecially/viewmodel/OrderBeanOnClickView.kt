/*
 * Handles a click on an order: stores its id, appointment flag and order number on the model, then
 * submits it, unless a pending appointment starts within the hour, which posts UI event 4102
 * instead.
 */
package cn.seldenor.mspecially.viewmodel

import android.util.Log
import app.base.common.util.DebugConfig

internal suspend fun SpeciallyMainViewModel.OrderBean.onClickView() {
    model.selectedOrderId = this.orderId
    model.selectedAppointmentFlag = this.appointmentFlag
    model.pendingText = this.orderSnField.get() ?: ""
    val mOrderSn = this.orderSnField.get() ?: ""
    if (model.appointmentId != "" && model.appointmentTimestamp != null){
        val currentTime: Long = System.currentTimeMillis() / 1000
        if (DebugConfig.isDebug()) Log.i("GLOBL_LOG_PREFIX-->" + SpeciallyMainViewModel::class.simpleName, "----mOrderSn=${this.orderSnField.get()}")
        val time: Long = model.appointmentTimestamp!!
        // The appointment starts within the next hour (times in seconds)
        if (time > currentTime && ((time - currentTime) <= 3600)) {
            // For example, an appointment 1800 seconds away posts 4102, while one 7200 seconds
            // away or already past submits.
            model.uiEvent.postValue(4102)
        } else {
            model.submitSpecialOrder(this.orderId, mOrderSn, this.appointmentFlag)
        }
    }else{
        model.submitSpecialOrder(this.orderId, mOrderSn, this.appointmentFlag)
    }

}
