package app.base.net.api

import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.cert.CertifyInfo
import cn.seldenor.lpublic.data.entry.data.main.Dispatch
import cn.seldenor.lpublic.data.entry.data.main.DriverIndex
import cn.seldenor.lpublic.data.entry.data.main.UpdateInfoBean
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.lpublic.data.entry.data.system.SystemSettings
import cn.seldenor.mlogin.LoginBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The backend's endpoints; the first parameter of a signed-in call is the Authorization header.
 */
interface ApiService {
    @POST("auth/login")
    fun login(@Body params: Map<String, String>): Observable<Results<LoginBean>>

    @GET("system/settings")
    fun getSystemSettings(@Query("tenantId") tenantId: Int): Observable<Results<SystemSettings>>

    @GET("app/update")
    fun getUpdateInfo(@QueryMap params: Map<String, Int>): Observable<Results<UpdateInfoBean>>

    @POST("driver/login-log")
    fun reportDeviceInfo(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<Results<Any>>

    @GET("driver/info")
    fun getUserInfo(@Header("Authorization") auth: String, @Query("uid") uid: Long, @Query("isCar") isCar: Int, @Query("role") role: Int): Observable<Results<UserInfoEntity>>

    @GET("driver/info")
    fun getUserInfoById(@Header("Authorization") auth: String, @Query("uid") uid: Long, @Query("role") role: Int): Observable<Results<UserInfoEntity>>

    @GET("driver/index")
    fun getDriverIndex(@Header("Authorization") auth: String, @Query("role") role: Int): Observable<Results<DriverIndex>>

    @POST("driver/dispatch")
    fun dispatch(@Header("Authorization") auth: String, @Body params: Map<String, String>): Observable<Results<Dispatch>>

    @GET("order/running")
    fun getRunningOrder(@Header("Authorization") auth: String, @Query("tenantId") tenantId: Int, @Query("type") type: Int): Observable<Results<OrderRunning>>

    @GET("cert/info")
    fun certifyInfo(@Header("Authorization") auth: String, @Query("uid") uid: Long, @Query("serviceType") serviceType: Int): Observable<Results<CertifyInfo?>>
}
