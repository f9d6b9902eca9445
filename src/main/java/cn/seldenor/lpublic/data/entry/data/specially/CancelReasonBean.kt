package cn.seldenor.lpublic.data.entry.data.specially

data class CancelReasonBean(
        val records: List<String>?
)
