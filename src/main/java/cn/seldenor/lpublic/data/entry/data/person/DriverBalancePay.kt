package cn.seldenor.lpublic.data.entry.data.person

data class DriverBalancePay(
        val orderId: String?
)
