package cn.seldenor.lpublic.data.entry.data.person

/**
 * What the driver pays an order with: the WeChat pay request for it.
 */
data class DriverBalancePay(
        val orderId: String?,
        val partnerId: String?,
        val prepayId: String?,
        val nonceStr: String?,
        val timeStamp: String?,
        val sign: String?
)
