/*
 * Immutable value holder grouping integer settings, double-valued point amounts and one nullable
 * string, with value equality, hashCode and copy generated from its fields.
 */
package cn.seldenor.lpublic.data.entry.data.system

/**
 * Only carpoolPrompt may be null, and no field has a default, so all sixteen must be supplied at
 * construction.
 */
data class SpecialConfigurationVO(
        val destination: Int,
        val destinationTime: Int,
        val fiveHighPraisePoints: Double,
        val fourHighPraisePoints: Double,
        val highPraisePoints: Double,
        val oneBadReviewPoints: Double,
        val onePriceOrder: Int,
        val shakeOrder: Int,
        val sweepOrder: Int,
        val threeBadReviewPoints: Double,
        val twoBadReviewPoints: Double,
        val carpoolPrompt: String?,
        val offlinePay: Int,
        val prepay: Int,
        val driPubOrder: Int,
        val driCollection: Int
)
