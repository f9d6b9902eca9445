/*
 * Holds two parcelable payloads under a sealed base. SendpassengerBran carries a finished-trip
 * summary for a passenger, and Data carries a live vehicle snapshot. Neither nested class extends
 * Sendpassenger, which only scopes their names.
 */
package cn.seldenor.lpublic.data.socket

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class Sendpassenger {

    /**
     * 发送给乘客
     */
    @Parcelize
    data class SendpassengerBran(
        var topic: String = "",//订阅列表（乘客id+当前时间）
        var clientId: String = "",//订阅者ID
        var serviceType: Int = 2, //服务类型
        var orderId: String = "",
        var time: Long = 0, //发布时间
        var lon: Double = 0.0, //乘客结束位置经度(最后一次推送)
        var lat: Double = 0.0, //乘客结束位置纬度(最后一次推送)
        var distance: Int = 0, //总里程
        var duration: Int = 0  //总时长
    ) : Parcelable

    /**
     * Every field has a default, so Data() gives an empty-car, awaiting-order snapshot with both
     * status codes at 0 and time at 0.
     */
    @Parcelize
    data class Data(
        var speed: Float = 0f, //车速（公里/小时）
        var direction: String = "", //车辆方向（例如：东，一二象限）
        var price: String = "", //当前车费
        var navlon: Double = 0.0, //当前经度
        var navlat: Double = 0.0, //当前纬度
        var strokeStatus: Int = 0, //行程状态：0:空车，1:综合乘车，2:接驾，3:重载
        var orderStatus: Int = 0, //订单状态：0:待接单，1:待出发，2:确认上车，
                                  // 3:到达目的地，4:待付款，5:已付款，6:待上车，7:乘车中8:系统抢单中，9：车主放弃应答
        var time: Long = 0 //数据发送的时间戳
    ) : Parcelable
}
