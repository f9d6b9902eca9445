/*
 * Wraps each main-screen request: it builds the query or body, calls the service and returns its
 * Observable after observe(), which subscribes on the io scheduler and delivers on the main
 * thread. Nothing is sent until the caller subscribes. Signed-in calls join the token type and the
 * access token with one space, so "x" and "y" give the header "x y".
 */
package app.main.viewmodel

import android.app.Application
import android.util.ArrayMap

import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.cert.CertifyInfo
import cn.seldenor.lpublic.data.entry.data.main.Dispatch
import cn.seldenor.lpublic.data.entry.data.main.DriverIndex
import cn.seldenor.lpublic.data.entry.data.main.UpdateInfoBean
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.lpublic.data.entry.data.system.SystemSettings

import app.config.BaseRepository

import io.reactivex.Observable

class MainModel(application: Application) : BaseRepository(application) {
    /**
     * 获取调度信息
     */
    fun getDispatch(
        uid: Long,
        tokenType: String,
        accessToken: String,
        serviceType: Int,
        carStatus: Int,
        lat: String,
        lng: String,
        adCode: String
    ): Observable<Results<Dispatch>> {
        // The endpoint's body is a string map, so numbers are converted here: uid 42 is sent as
        // "42".
        val params = ArrayMap<String, String>().apply {
            this["carStatus"] = carStatus.toString()
            this["serviceType"] = serviceType.toString()
            this["uid"] = uid.toString()
            this["lat"] = lat
            this["lng"] = lng
            this["adCode"] = adCode
        }
        return service.dispatch("$tokenType $accessToken", params).observe()
    }


    /**
     * 获取首页数据
     * @param token_type String
     * @param access_token String
     * @param role Int
     * @return Observable<Results<DriverIndex>>
     */
    fun getDriverIndex(token_type: String, access_token: String, role: Int): Observable<Results<DriverIndex>> {
        // The token arguments come first here but last in getUserInfo and getUserInfoById, so
        // check the argument order at each call.
        return service.getDriverIndex("$token_type $access_token", role).observe()
    }

    /**
     * 获取用户信息
     * @param user_id Long
     * @param isCar Int
     * @param role Int
     * @param token_type String
     * @param access_token String
     * @return Observable<Results<UserInfoEntity>>
     */
    fun getUserInfo(
        user_id: Long,
        isCar: Int,
        role: Int,
        token_type: String,
        access_token: String
    ): Observable<Results<UserInfoEntity>> {
        // The interface orders the arguments as header, uid, isCar, role, unlike this method's
        // parameter list.
        return service.getUserInfo("$token_type $access_token", user_id, isCar, role).observe()
    }

    /**
     * 获取用户信息
     * @param user_id Long
     * @param role Int
     * @param token_type String
     * @param access_token String
     * @return Observable<Results<UserInfoEntity>>
     */
    fun getUserInfoById(user_id: Long, role: Int, token_type: String, access_token: String): Observable<Results<UserInfoEntity>> {
        return service.getUserInfoById("$token_type $access_token", user_id, role).observe()
    }

    /**
     * 获取安卓 App 更新信息
     */
    fun getUpdateInfo(version: Int): Observable<Results<UpdateInfoBean>> {
        // Each entry becomes a query parameter. clientType, hireType and tenantId are always 1,
        // and only the version code varies: 25 gives versionCode=25.
        val params = ArrayMap<String, Int>().apply {
            this["clientType"] = 1
            this["hireType"] = 1
            this["versionCode"] = version
            this["tenantId"] = 1
        }
        return service.getUpdateInfo(params).observe()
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
    ): Observable<Results<Any>> {
        // This map is androidx.collection.ArrayMap with Any? values, so loginMac may be null and
        // is then sent as a JSON null. platform, isDriver and tenantId are always 1.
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
        return service.reportDeviceInfo("$tokenType $accessToken", params).observe()
    }

    /**
     * 获取系统设置
     */
    fun getSystemSettings(): Observable<Results<SystemSettings>> {
        // This call is unsigned: it sends no Authorization header, and the tenant is fixed at 1.
        return service.getSystemSettings(1).observe()
    }

    /**
     * 获取正在执行的订单
     */
    fun getOrderRunning(tokenType: String, accessToken: String, isDriver: Int): Observable<Results<OrderRunning>> {
        // The isDriver argument goes out as the type query parameter, next to tenantId 1.
        return service.getRunningOrder("$tokenType $accessToken", 1, isDriver).observe()
    }

    /**
     * 获取认证信息
     */
    fun certifyInfo(uid: Long, tokenType: String, accessToken: String, serviceType: Int): Observable<Results<CertifyInfo?>> {
        // The data is declared nullable, so subscribers must allow an answer with no certification
        // info.
        return service.certifyInfo("$tokenType $accessToken", uid, serviceType).observe()
    }
}
