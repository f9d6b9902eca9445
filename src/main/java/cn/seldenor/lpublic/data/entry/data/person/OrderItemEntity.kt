/*
 * Holds one order record as a list item and turns its raw codes into display text, colors and
 * flags for a data-bound row. getLayout and getvariableId give the row layout and the binding
 * variable that exposes this item to it. The getter methods read service type, order status,
 * pooling, appointment and destination fields and resolve strings through the application context.
 * Three fields, isAppointment, orderStatus and strokeStatus, are mutable, so the getters reflect
 * whatever values they hold when they are called.
 */
package cn.seldenor.lpublic.data.entry.data.person

import app.base.common.bean.BaseListItem
import app.base.common.util.NumberFormatUtil
import cn.seldenor.lpublic.BR
import cn.seldenor.lpublic.R
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.util.StringUtils

/**
 * Most fields are nullable; isCharter, isPay, isOnePrice, priceMakUp, isPlatformPay and
 * orderStatus carry defaults, while driverPrice and carLevelId are non-null with no default.
 */
data class OrderItemEntity(
    val acceptTime: String?,
    val adcode: String?,
    val appointmentTime: String?,
    val areaCode: Any?,
    val carId: Int?,
    val carType: Int?,
    val cityCode: String?,
    val ckStrokeId: Int?,
    val couponId: Int?,
    val createdAt: String?,
    val destination: String?,
    val destinationAdCode: String?,
    val destinationAddress: String?,
    val destinationCityCode: String?,
    val destinationLat: String?,
    val destinationLon: String?,
    val driverSex: Int?,
    val employee: Int?,
    val employer: Int?,
    val endTime: String?,
    val excludingPrice: Double?,
    val id: String?,
    val isCharter: Int = 0,
    val isAbnormalOrder: Int?,
    var isAppointment: Int?,
    val isBack: Int?,
    val isChange: Int?,
    val isCkReply: Int?,
    val isCoupon: Int?,
    val isFriendshake: Int?,
    val isInvoice: Int?,
    val isMutualReply: Int?,
    val oneButtonFlag: Int?,
    val isResponsible: Int?,
    val isService: Int?,
    val isSjReply: Int?,
    val lat: String?,
    val location: String?,
    val lon: String?,
    val offerDistance: Int?,
    val offerDuration: Int?,
    val offerPrice: Double?,
    val orderAddress: Any?,
    val orderImei: Any?,
    val orderImsi: Any?,
    val orderLat: Any?,
    val orderLon: Any?,
    val orderMac: Any?,
    val orderSn: String?,
    var orderStatus: Int? = 0,
    val orderType: Int?,
    val origin: String?,
    val payCode: Int?,
    val payPrice: Double?,
    val payStatus: Int?,
    val platform: String?,
    val priceDetails: String?,
    val reason: String?,
    val remark: String?,
    //座位数
    val seatNum: Int?,
    val serviceType: Int?,
    val startTime: String?,
    val strokeId: Int?,
    var strokeStatus: Int?,
    val thankFee: Double?,
    val tollFee: Int?,
    val tpOrderSn: String?,
    val transactionDistance: Int?,
    val transactionDuration: Int?,
    val transactionPrice: Double?,
    val updatedAt: String?,
    val driverPrice: Double,
    val waOrderData: Any?,
    val shiftId: Int?,
    val carLevelId: Int,
    val isPay: Int = 0,
    val isOnePrice: Int = 0,
    val priceMakUp: Double = 0.0,
    val routeOriginAdCode: String?,
    val routeDestinationAdCode: String?,
    val remainNum: Int?,
    val originFenceCityCode: String?,
    val originFenceCityName: String?,
    val fenceCityCode: String?,
    val fenceCityName: String?,
    val isPlatformPay: Int = 0
) : BaseListItem() {

    //按服务类型返回名称
    fun getTextIName():String{
        // A null or unlisted serviceType falls to the else branch, which returns the same string
        // as 2; for example, serviceType 3 yields public_specially.
        when(serviceType){
            2 ->
                return BaseApplication.get().getContext().getString(R.string.public_specially)
            4 -> //代驾
                return BaseApplication.get().getContext().getString(R.string.public_substitute)
            5 ->
                return BaseApplication.get().getContext().getString(R.string.public_taxi)
            6 ->{
                return BaseApplication.get().getContext().getString(R.string.public_city_bus)
            }
            7 ->{
                return BaseApplication.get().getContext().getString(R.string.public_errand)
            }
            10 ->{
                return BaseApplication.get().getContext().getString(R.string.public_call_car)
            }
            11 ->{
                return BaseApplication.get().getContext().getString(R.string.public_rent_car)
            }else -> return BaseApplication.get().getContext().getString(R.string.public_specially)
        }
    }

    //判断是否为拼车
    fun getPolingVisi():Int{
        // Returns 1 only when oneButtonFlag is 0 and carType is 2; a null in either field gives 0.
        if(oneButtonFlag==0){
            if(carType==2){
                return 1
            }
        }
        return 0
    }
    //拼座数
    fun getPoolingText():String{
        // Uses the same test as getPolingVisi, so this text is non-empty exactly when that method
        // returns 1; with seatNum 3 the result is public_order_pooling, then "3", then public_zuo.
        if(oneButtonFlag==0){
            if(carType==2){
                // A null seatNum is left out of the text.
                return BaseApplication.get().getContext().getString(R.string.public_order_pooling)+(seatNum ?: "")+BaseApplication.get().getContext().getString(R.string.public_zuo)
            }
        }
        return ""
    }

    fun getTextIPrice():String{
        // A platform-paid order shows public_status_6 whatever its status or service type.
        if (isPlatformPay == 1) {
            return BaseApplication.get().getContext().getString(R.string.public_status_6)
        }
        // For serviceType 6 each status maps to a label with no price attached.
        if (serviceType == 6) {
            // Status 0, which is the default, a null status or any unlisted code returns an empty
            // string.
            return when (orderStatus) {
                1, 2 -> BaseApplication.get().getContext().getString(R.string.public_status_1)
                3 -> BaseApplication.get().getContext().getString(R.string.public_status_2)
                4 -> {
                    BaseApplication.get().getContext().getString(R.string.public_status_3)
                }
                8, 9 -> BaseApplication.get().getContext().getString(R.string.public_status_4)
                5, 6, 7 -> BaseApplication.get().getContext().getString(R.string.public_status_5)
                else -> return ""
            }
        }
        // Other service types prefix a price only for status 3, which uses driverPrice, and status
        // 4, which uses payPrice with null treated as 0.0. Both prices are formatted with 2 passed
        // as the second argument.
        return when (orderStatus) {
            1, 2 -> BaseApplication.get().getContext().getString(R.string.public_status_1)
            3 -> "￥" + NumberFormatUtil.format(driverPrice, 2)+" "+BaseApplication.get().getContext().getString(R.string.public_status_2)
            4 -> "￥" + NumberFormatUtil.format(payPrice?:0.0, 2)+" " +BaseApplication.get().getContext().getString(R.string.public_status_3)
            8, 9 -> BaseApplication.get().getContext().getString(R.string.public_status_4)
            5, 6, 7 -> BaseApplication.get().getContext().getString(R.string.public_status_5)
            else -> return ""
        }
    }

    //判断是否为预约
    fun getAppointmentTimeText():String{
       // Only the value 1 counts as an appointment; null or any other value gives the real-time
       // string.
       return if (isAppointment == 1) {
            BaseApplication.get().getContext().getString(R.string.public_appointment)
        } else {
            BaseApplication.get().getContext().getString(R.string.public_real_time)
        }
    }

    //判断班车确实预约时间
    fun getAppointmentTimeVisible():Boolean{
        // Returns false only for serviceType 6; a null serviceType gives true.
        if (serviceType == 6) {
            return false
        }
        return true
    }

    //终点文本
    fun getEndText():String?{
        // An empty destination is replaced by a placeholder string. getEndColor applies the same
        // test, so the placeholder and its color always change together.
        if (StringUtils.isEmpty(destination)) {
            return BaseApplication.get().getContext().getString(R.string.public_endaddress)
        }
        return destination
    }
  //终点文本颜色
    fun getEndColor():Int{
        // Returns a color resource id, not a resolved color value.
        return if (StringUtils.isEmpty(destination)) R.color.public_black_9 else R.color.public_black_6
    }
    // Row layout resource that BaseListItem uses for this item.
    override fun getLayout(): Int {
        return R.layout.person_item_order
    }

    // Generated binding id under which this item is set on the row layout.
    override fun getvariableId(): Int {
        return BR.item
    }
}
