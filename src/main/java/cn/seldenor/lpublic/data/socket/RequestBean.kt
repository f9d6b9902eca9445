/*
 * Socket request payload that is parcelled with only uid, type and orderId.
 */
package cn.seldenor.lpublic.data.socket

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * socket获取数据返回
 */
@Parcelize
    class RequestBean(
    var uid: Int = 0, //乘客id
    var type: Int, //消息返回类型
    var orderId: String
) : Parcelable {
    /**
     * Body constants stay out of the parcel, so a restored copy sets them again from these
     * initializers.
     */
    @IgnoredOnParcel
    val isDriver: Int = 1 //是否是司机:1 是，0 否
    @IgnoredOnParcel
    val id = "20" //服务类型
}
