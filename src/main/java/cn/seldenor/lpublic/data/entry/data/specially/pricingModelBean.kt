/*
 * Wraps a single nullable string, valuationName, that callers must null-check.
 */
package cn.seldenor.lpublic.data.entry.data.specially

data class pricingModelBean(
        val valuationName: String?
)
