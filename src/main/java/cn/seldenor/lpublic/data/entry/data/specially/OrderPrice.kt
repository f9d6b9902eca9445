package cn.seldenor.lpublic.data.entry.data.specially

/**
 * Flags here are 0/1 ints, not Booleans; approvalStatus is 1 pending, 2 rejected, 3 approved.
 * Duration is in seconds, distance in metres.
 */
data class OrderPrice(var transactionPrice: Double,//总价
                      var driverPrice: Double,//司机实际收入
                      var duration: Int,//时长 秒
                      var startTime: String,//开始时间
                      var endTime: String,//结束时间
                      var distance: Int,//距离 米
                      var priceMakUp: Double,//最高补偿金额
                      var platform: String,//投诉电话
                      var prepaySate: Int,//是否预付  1是  0否
                      var priceDetails: List<PriceDetail>,
                      var isEnterpriseCar: Int,//是否是企业用车的意思  0否1是
                      var approval: Int,//是否审核 1是 0 否
                      var approvalStatus: Int,//审核状态  1待审核  2驳回  3通过
                      var payStatus: Int//支付状态  1已支付  0未支付
)
