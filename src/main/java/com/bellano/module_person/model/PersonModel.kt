package com.bellano.module_person.model

import android.app.Application
import android.util.Base64
import app.config.BaseRepository
import java.io.File

/**
 * The personal centre's backend calls: cars, the driver's profile and avatar, the order list.
 * The lists are of one service type (the preference that the screens read as pageSize).
 */
class PersonModel(application: Application) : BaseRepository(application) {

    fun getCarList(token: String, serviceType: Int) = service.getCarList(token, serviceType).observe()

    fun putSelectCar(userId: Int, token: String, carId: String) =
        service.putSelectCar(token, mapOf("uid" to userId, "carId" to carId)).observe()

    fun getUserInfo(userId: Long, isCar: Int, role: Int, token: String) = service.getUserInfo(token, userId, isCar, role).observe()

    /** Uploads the photo at the path as the driver's avatar. */
    fun updateAvatar(token: String, path: String) =
        service.updateAvatar(token, mapOf("avatar" to Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP))).observe()

    fun getOrderList(token: String, page: Int, serviceType: Int) = service.getOrderList(token, page, serviceType).observe()
}
