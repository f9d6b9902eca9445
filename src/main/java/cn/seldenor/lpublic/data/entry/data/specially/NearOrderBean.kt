/*
 * Mutable holder for a list of nearby order records plus size and total counts. Every field has a
 * default, so an empty instance is valid.
 */
package cn.seldenor.lpublic.data.entry.data.specially

class NearOrderBean {
    /**
     * Null when no records are set, so check before iterating.
     */
    var records: List<Record>? = null
    var size:Int = 0
    var total:Int = 0


    class Record {
        var nickName:String?=null
        var destinationAddress:String?=null
        var driverPrice:Double?=null
        var isAppointment:Int = 0
        var isFriendshake:Int?=null  //搭伙状态
        var isOnePrice:Int = 0   //是否一口价订单
        var oneButtonFlag:Int = 0
        var orderSn:String ?=null
        var originAddress:String?=null
        var priceMakUp:Double?=null
        var reckonDistance:Double?=null
        var reckonPrice:Double? = null
        var startTime:String?=null
        var userName:String?=null
        /**
         * Defaults to an empty string, not null, so it can be read without a null check.
         */
        var orderId:String = ""   //订单id
        /**
         * Car type and seat count both default to 1.
         */
        var carType:Int = 1    //车型
        var seatNum:Int = 1    //座位数量

    }
}
