/*
 * A Parcelable page of carpool orders with a nullable transfer count.
 */
package cn.seldenor.lpublic.data.entry.data.specially

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Parcelize
data class CarPoolListBean(val list: MutableList<CarPoolBean>,
                           val carpoolTransferNum: Int?) : Parcelable
