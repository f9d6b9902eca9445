package app.main.viewmodel

import android.app.Application
import android.util.ArrayMap

import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.Dispatch
import cn.seldenor.lpublic.data.entry.data.main.DriverIndex
import cn.seldenor.lpublic.data.entry.data.main.UpdateInfoBean
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.lpublic.data.entry.data.system.SystemSettings

import app.sdk.base.BaseRepository

import k.b.z

class MainViewModel2(application: Application) : BaseRepository(application) {
    /**
     * 获取调度信息
     */
    fun getDispatch(
        uid: Long,
        tokenType: String,
        accessToken: String,
        ServiceType: Int,
        carStatus: Int,
        lat: String,
        lng: String,
        adCode: String
    ): z<Results<Dispatch>> {
        val params = ArrayMap<String, String>().apply {
            this["carStatus"] = carStatus.toString()
            this["serviceType"] = ServiceType.toString()
            this["uid"] = uid.toString()
            this["lat"] = lat
            this["lng"] = lng
            this["adCode"] = adCode
        }
        return observe(service.i("$tokenType $accessToken", params))
    }


    /**
     * 获取首页数据
     * @param token_type String
     * @param access_token String
     * @param role Int
     * @return z<Results<DriverIndex>>
     */
    fun getDriverIndex(token_type: String, access_token: String, role: Int): z<Results<DriverIndex>> {
        return observe(service.c("$token_type $access_token", role))
    }

    /**
     * 获取用户信息
     * @param user_id Long
     * @param isCar Int
     * @param role Int
     * @param token_type String
     * @param access_token String
     * @return z<Results<UserInfoEntity>>
     */
    fun getUserInfo(
        user_id: Long,
        isCar: Int,
        role: Int,
        token_type: String,
        access_token: String
    ): z<Results<UserInfoEntity>> {
        return observe(service.a("$token_type $access_token", user_id, isCar, role))
    }

    /**
     * 获取用户信息
     * @param user_id Long
     * @param role Int
     * @param token_type String
     * @param access_token String
     * @return z<Results<UserInfoEntity>>
     */
    fun getUserInfoById(user_id: Long, role: Int, token_type: String, access_token: String): z<Results<UserInfoEntity>> {
        return observe(service.a("$token_type $access_token", user_id, role))
    }

    /**
     * 获取安卓 App 更新信息
     */
    fun getUpdateInfo(version: Int): z<Results<UpdateInfoBean>> {
        val params = ArrayMap<String, Int>().apply {
            this["clientType"] = 1
            this["hireType"] = 1
            this["versionCode"] = version
            this["tenantId"] = 1
        }
        return observe(service.b(params))
    }

    /**
     * 上传硬件信息
     */
    fun reportDeviceInfo(
        tokenType: String,
        accessToken: String,
        appVersion: Int,
        cityName: String,
        deviceId: String,
        loginImei: String,
        loginImsi: String,
        loginMac: String?,
        model: String,
        systemVersion: String
    ): z<Results<Any>> {
        val params = androidx.collection.ArrayMap<String, Any?>().apply {
            this["appVersion"] = appVersion
            this["cityName"] = cityName
            this["deviceId"] = deviceId
            this["loginImei"] = loginImei
            this["loginImsi"] = loginImsi
            this["loginMac"] = loginMac
            this["model"] = model
            this["platform"] = 1
            this["isDriver"] = 1
            this["systemVersion"] = systemVersion
            this["tenantId"] = 1
        }
        return observe(service.o("$tokenType $accessToken",params))
    }

    /**
     * 获取系统设置
     */
    fun getSystemSettings(): z<Results<SystemSettings>> {
        return observe(service.a(1))
    }

    /**
     * 获取正在执行的订单
     */
    fun getOrderRunning(tokenType: String, accessToken: String, isDriver: Int): z<Results<OrderRunning>> {
        return observe(service.a("$tokenType $accessToken", 1, isDriver))
    }
}
