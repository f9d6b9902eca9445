/*
 * Holds the status message sent to a passenger. The outer class only scopes SendStatusBean, whose
 * orderStatus codes run from -1 to 14.
 */
package cn.seldenor.lpublic.data.socket

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * With its defaults, SendStatusBean has serviceType 2 and both status codes at 0, which reads as
 * driver may accept, empty car.
 */
class UpdateStatusBean {

    /**
     * 发送给乘客
     */
    @Parcelize
    data class SendStatusBean(
        var topic: String = "",//订阅列表（乘客id+当前时间）
        var clientId: String = "",//订阅者ID
        var serviceType: Int = 2, //服务类型
        var orderId: String = "",
        var time: Long = 0, //发布时间
        var orderStatus: Int = 0, //订单状态：-1:收到订单(myservice)， 0:允许司机接单(myservice)， 1:待出发，2:确认上车，
        // 3:到达目的地，4:待付款，5:已付款，6:待上车，7:乘车中
        // 8:系统抢单中，9：车主放弃应答，10车主接单了，11成功接单了，12提交了价格，13确认价格，14乘客评价
        var strokeStatus: Int = 0 //行程状态：0:空车，1:综合乘车，2:接驾，3:重载
    ) : Parcelable
}
