/*
 * A Parcelable record of one carpool order that holds its route, its passenger and Int-coded flags
 * and statuses, so it can be passed between Android components.
 */
package cn.seldenor.lpublic.data.entry.data.specially

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Parcelize
data class CarPoolBean(val destAddress: String,
                       val isOnePrice: Int,
                       val offerPrice: Double,
                       val orderId: String,
                       val orderSn: String,
                       val orderStatus: Int,
                       val originAddress: String,
                       val passengerMobile: String,
                       val passengerName: String,
                       val seatNum: Int,
                       val isAppointment: Int,
                       val strokeStatus: Int,
                       val carType: Int) : Parcelable
