/*
 * Retrofit builds the implementation from these annotations: each path is relative to the client's
 * base address, @Query values go into the URL and @Body maps are written as JSON. Every call
 * returns a cold Observable whose request runs on subscription and whose JSON is parsed into
 * Results. @JvmSuppressWildcards keeps an Any-valued map from compiling to a wildcard type, which
 * Retrofit would reject; String-valued maps need no such mark.
 */
package app.base.net.api

import cn.seldenor.lpublic.data.BaseListEntity
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.cert.VehicleCertInfo
import cn.seldenor.lpublic.data.entry.data.person.CarItemEntity
import cn.seldenor.lpublic.data.entry.data.person.OrderItemEntity
import cn.seldenor.lpublic.data.entry.data.person.updateAvator
import cn.seldenor.lpublic.data.entry.data.cert.CertifyInfo
import cn.seldenor.lpublic.data.entry.data.main.Dispatch
import cn.seldenor.lpublic.data.entry.data.main.DriverIndex
import cn.seldenor.lpublic.data.entry.data.main.UpdateInfoBean
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import cn.seldenor.lpublic.data.entry.data.person.DriverBalancePay
import cn.seldenor.lpublic.data.entry.data.specially.BoardTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.CancelReasonBean
import cn.seldenor.lpublic.data.entry.data.specially.CarPoolListBean
import cn.seldenor.lpublic.data.entry.data.specially.CarPoolTotal
import cn.seldenor.lpublic.data.entry.data.specially.Comments
import cn.seldenor.lpublic.data.entry.data.specially.CommentsOrder
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.data.entry.data.specially.OrderPrice
import cn.seldenor.lpublic.data.entry.data.specially.ReachTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.SpecialSubmit
import cn.seldenor.lpublic.data.entry.data.specially.UpdateAddress
import cn.seldenor.lpublic.data.entry.data.specially.pricingModelBean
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
    /**
     * login, getSystemSettings and getUpdateInfo are the only calls sent without an Authorization
     * header.
     */
    @POST("auth/login")
    fun login(@Body params: Map<String, String>): Observable<Results<LoginBean>>

    /**
     * MainModel always passes tenantId 1.
     */
    @GET("system/settings")
    fun getSystemSettings(@Query("tenantId") tenantId: Int): Observable<Results<SystemSettings>>

    @GET("app/update")
    fun getUpdateInfo(@QueryMap params: Map<String, Int>): Observable<Results<UpdateInfoBean>>

    /**
     * The body admits null values; with the client's serializeNulls Gson, a null entry is sent as
     * a JSON null rather than left out.
     */
    @POST("driver/login-log")
    fun reportDeviceInfo(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<Results<Any>>

    /**
     * Shares its path with getUserInfoById; this form also sends isCar.
     */
    @GET("driver/info")
    fun getUserInfo(@Header("Authorization") auth: String, @Query("uid") uid: Long, @Query("isCar") isCar: Int, @Query("role") role: Int): Observable<Results<UserInfoEntity>>

    /**
     * Without isCar, the request carries only uid and role.
     */
    @GET("driver/info")
    fun getUserInfoById(@Header("Authorization") auth: String, @Query("uid") uid: Long, @Query("role") role: Int): Observable<Results<UserInfoEntity>>

    /**
     * role is sent as a query parameter, and the answer parses to DriverIndex.
     */
    @GET("driver/index")
    fun getDriverIndex(@Header("Authorization") auth: String, @Query("role") role: Int): Observable<Results<DriverIndex>>

    /**
     * The body is typed as a string map, so callers convert numbers to text first.
     */
    @POST("driver/dispatch")
    fun dispatch(@Header("Authorization") auth: String, @Body params: Map<String, String>): Observable<Results<Dispatch>>

    /**
     * MainModel fills type from its isDriver argument.
     */
    @GET("order/running")
    fun getRunningOrder(@Header("Authorization") auth: String, @Query("tenantId") tenantId: Int, @Query("type") type: Int): Observable<Results<OrderRunning>>

    @GET("cert/info")
    fun certifyInfo(@Header("Authorization") auth: String, @Query("uid") uid: Long, @Query("serviceType") serviceType: Int): Observable<Results<CertifyInfo?>>

    // --- orders: special car and order screens (SpecialOrderRepository)

    @POST("special/grab")
    fun submitSpecial(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<SpecialSubmit>>

    /**
     * The order id travels as a string query parameter.
     */
    @GET("order/detail")
    fun fetchOrderInfo(@Header("Authorization") auth: String, @Query("orderId") orderId: String): Observable<Results<OrdeInfo>>

    /**
     * Gives the same OrderPrice answer as fetchOrderPrice, read from a separate intercity path.
     */
    @GET("intercity/order/price")
    fun fetchIntercityOrderPrice(@Header("Authorization") auth: String, @Query("orderId") orderId: String): Observable<Results<OrderPrice>>

    @GET("order/price")
    fun fetchOrderPrice(@Header("Authorization") auth: String, @Query("orderId") orderId: String): Observable<Results<OrderPrice>>

    /**
     * The data is untyped, so Gson gives back whatever shape the JSON has: maps, lists, strings,
     * doubles or null.
     */
    @POST("order/transfer")
    fun transferOrder(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<Any?>>

    /**
     * Nearby orders are asked for with POST, so the filter map goes in the JSON body, not the URL.
     */
    @POST("special/nearby")
    fun getNearOrders(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<NearOrderBean>>

    @POST("special/board")
    fun submitBoard(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<BoardTimeBean>>

    /**
     * payTaxiCash, cancelSpecial, reportArrival and collectSpecialOrder answer with
     * Results<String>, so their data is read as a string.
     */
    @POST("special/pay-cash")
    fun payTaxiCash(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<String>>

    /**
     * Both orderId and adCode are sent as query strings.
     */
    @GET("order/valuation")
    fun getValuation(@Header("Authorization") auth: String, @Query("orderId") orderId: String, @Query("adCode") adCode: String): Observable<Results<pricingModelBean>>

    @POST("special/cancel")
    fun cancelSpecial(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<String>>

    /**
     * getUnderwayCarpools and getCarpoolTotal send nothing but the Authorization header.
     */
    @GET("carpool/underway")
    fun getUnderwayCarpools(@Header("Authorization") auth: String): Observable<Results<CarPoolListBean>>

    /**
     * Parses its answer as UpdateAddress, the type getBillingDetails also uses.
     */
    @POST("special/destination")
    fun setDestination(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<UpdateAddress>>

    /**
     * submitReach and submitBoard take the same kind of body map and answer with ReachTimeBean and
     * BoardTimeBean respectively.
     */
    @POST("special/reach")
    fun submitReach(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<ReachTimeBean>>

    @POST("special/arrive")
    fun reportArrival(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<String>>

    @POST("special/collect")
    fun collectSpecialOrder(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<String>>

    /**
     * Offline payment answers with DriverBalancePay rather than a string.
     */
    @POST("special/pay-offline")
    fun payDriverOffline(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<DriverBalancePay>>

    /**
     * The intercity evaluation and the regular comment share the CommentsOrder answer and differ
     * only in path.
     */
    @POST("intercity/evaluation")
    fun submitIntercityEvaluation(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<CommentsOrder>>

    @POST("order/comment")
    fun submitOrderComment(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<CommentsOrder>>

    /**
     * state is the only filter, sent as an Int query parameter.
     */
    @GET("order/billing")
    fun getBillingDetails(@Header("Authorization") auth: String, @Query("state") state: Int): Observable<Results<UpdateAddress>>

    /**
     * Intercity and regular comments are read from separate paths into the same Comments type.
     */
    @GET("intercity/comments")
    fun fetchIntercityComments(@Header("Authorization") auth: String, @Query("orderId") orderId: String): Observable<Results<Comments>>

    @GET("order/comments")
    fun fetchOrderComments(@Header("Authorization") auth: String, @Query("orderId") orderId: String): Observable<Results<Comments>>

    /**
     * tenantId, carTypeLevel and serviceType are all Int query parameters.
     */
    @GET("order/cancel-reasons")
    fun getCancelReasons(@Header("Authorization") auth: String, @Query("tenantId") tenantId: Int, @Query("carTypeLevel") carTypeLevel: Int, @Query("serviceType") serviceType: Int): Observable<Results<CancelReasonBean>>

    @GET("carpool/total")
    fun getCarpoolTotal(@Header("Authorization") auth: String): Observable<Results<CarPoolTotal>>

    // --- certification and personal centre (CertModel, PersonModel)

    @GET("cert/vehicle")
    fun getVehicleCert(@Header("Authorization") auth: String, @Query("certifyId") certifyId: String): Observable<Results<VehicleCertInfo>>

    /** params: certifyId, code (the document's upload code), image (Base64). Answers the image's address. */
    @POST("cert/upload")
    fun uploadCertImage(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<String>>

    /**
     * Like reportDeviceInfo, the body admits nulls, which reach the server as JSON null.
     */
    @POST("cert/submit")
    fun submitVehicleCert(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<Results<Any?>>

    /**
     * The data is a bare JSON array; Retrofit passes the full List<CarItemEntity> type to Gson.
     */
    @GET("person/cars")
    fun getCarList(@Header("Authorization") auth: String, @Query("serviceType") serviceType: Int): Observable<Results<List<CarItemEntity>>>

    /**
     * Answers with untyped data, as transferOrder does.
     */
    @POST("person/select-car")
    fun putSelectCar(@Header("Authorization") auth: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Results<Any?>>

    /** params: avatar (Base64). */
    @POST("person/avatar")
    fun updateAvatar(@Header("Authorization") auth: String, @Body params: Map<String, String>): Observable<Results<updateAvator>>

    /**
     * Paged list: page passes through unchanged, and the rows arrive wrapped in BaseListEntity
     * inside Results.
     */
    @GET("person/orders")
    fun getOrderList(@Header("Authorization") auth: String, @Query("page") page: Int, @Query("serviceType") serviceType: Int): Observable<Results<BaseListEntity<OrderItemEntity>>>
}
