package cn.seldenor.lpublic.data.entry.data.specially

/**
 * The labels that a driver may give a passenger, and the driver's comment on the order once made:
 * its rank (1-5 stars), its chosen labels (joined by ",") and its text.
 */
data class Comments(
        val labels: List<String>?,
        val rank: Int?,
        val label: String?,
        val content: String?
)
