/*
 * Groups Parcelable coordinate types inside an abstract class that serves only as a namespace;
 * @Parcelize generates their parceling code.
 */
package cn.seldenor.lpublic.data.socket

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

abstract class Locations {
    @Parcelize
    data class Location(
            var lat: Double = 0.0,
            var lng: Double = 0.0,
            var time: Long = 0
    ) : Parcelable


    @Parcelize
    data class Position(
            var lat: Double = 0.0,
            var lng: Double = 0.0
    ) : Parcelable
	
	/**
	 * Both lists default to null rather than empty, and nothing ties the size of location to the
	 * size of timestamps.
	 */
	@Parcelize
    data class LocationBean(
            var topic: String = "",
            var clientId: String ="",
            var location: List<Position> ?= null,
            var orderid: String = "",
            var timestamps: List<Long> ?= null
    ) : Parcelable
}
