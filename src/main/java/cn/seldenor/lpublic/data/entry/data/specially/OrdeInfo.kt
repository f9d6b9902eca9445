/*
 * Mutable order detail holder. Every property starts with a default, so a new instance holds
 * zeros, nulls or empty strings until filled in. Times are Long values, while startTime stays as
 * text.
 */
package cn.seldenor.lpublic.data.entry.data.specially

class OrdeInfo {
    var adult: Int = 0
    var agentId: Int = 0
    var appointmentTime: Long = 0
    var avatar: String? = null
    var boardTime: Long = 0     //上车时间
    var children: Int = 0
    var clientMobile: String? = null
    var destination: Location? = null
    var driverPrice: Double? = null //司机女盟费用
    var isAppointment: Int = 0
    var isOnePrice: Int = 0         //是否是一口价
    var mobile: String? = null
    var offerDistance: Double? = null
    var offerPrice: Double? = null
    var oneButtonFlag: Int = 0
    var orderSn: String? = null
    var orderStatus: Int = 0  //订单的状态
    /**
     * Lists of order ids and serial numbers sit beside the single orderSn, and both lists start
     * null.
     */
    var ordersId: List<String>? = null
    var ordersSn: List<String>? = null
    var origin: Location? = null
    var outTime: Long = 0
    var passengerDistance: Double? = null //空驶里程
    var price: Double? = null             //费用
    var pricingModel: Int = 0
    var reachTime: Long = 0            //到达目的地的时间
    var seatNum: Int = 0
    var startTime:String?=null         //起始时间
    var strokeStatus:Int = 0       //行程状态
    var tenantId: Int = 0
    var travelDistance:Double?=null //行程里程
    var userName:String?=null        //用户名称
    var priceMakUp:Double?=0.0        //附加费用
    var cityCode:String = ""     //坐标编码
    var carType: Int = 1     //顺风车
    var serviceType: Int = 2
    var routeOrigin: String = ""        //起点
    var routeDestination: String = ""
    var remark: String = ""  //备注内容
    /**
     * Both charter fields are nullable Ints defaulting to 0, so null must be handled apart from 0.
     */
    var charterType: Int? = 0  //0:单双程 1:多程
    var isCharter: Int? = 0   // 判断是否是包车(0:不是，1:是)

    /**
     * Coordinates are strings, so any math on them needs parsing first.
     */
    class Location {
        var address: String? = null
        var lat: String? = null
        var lon: String? = null
    }
}
