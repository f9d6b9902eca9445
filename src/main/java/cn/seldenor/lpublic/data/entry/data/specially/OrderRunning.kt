package cn.seldenor.lpublic.data.entry.data.specially

/**
 * Most fields are nullable, so readers must handle an unset state. Left at its defaults, an
 * instance reads as a regular, non-fixed-price order with the stroke status at initialisation.
 */
class OrderRunning {

    /**
     * 预约单状态: 0预约订单但不可操作:预约后十分钟内,不可拒单 1预约单可操作:预约前一小时 3预约单已打表计费,中间不可打表  4预约单 已完成
     */
    var appointmentStrokeStatus: Int? = null//预约单状态
        private set
    var date: Long? = null//预约单自动开始时间
    var destination: String? = null
    var destinationAddress: String? = null
    var exist: Int = 0
    var oneButtonFlag: Int = 0
    var orderSn: String? = null
    var origin: String? = null
    var originAddress: String? = null
    var serverTime: Long? = null
    var appointmentOrderId: String? = ""//预约单号
    /**
     * 订单类型 普通0 代驾1  拼车2 顺风车6
     *
     */
    var serviceType: Int? = 0

    /**
     * 普通出租车订单编号
     */
    var orderId: String? = ""

    //当前行程的状态：0：初始化1：行程开始 2：行程结束3：订单完成 4：全部完成
    var strokeStatus: Int? = 0

    /**
     * 这个关系着是否是一口价
     * 判断一口价订单是否是一口价订单(OrderRunning)  0不是一口价  1是一口价   1
     * 判断订单是批量计费0不是批量计费 1是批量计费 0
     */
    var isOnePrice: Int? = 0
    /**
     * Defaults to taxi (1), while serviceType defaults to the regular type 0.
     */
    var carType: Int? = 1//车辆类型 代驾0   出租车1
}
