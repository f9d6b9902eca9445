package cn.seldenor.lpublic.data.entry.data.specially

data class Comments(
        val labels: List<String>?
)
