/*
 * Rounds half up through a BigDecimal built from the double's decimal text, so format(2.345, 2)
 * gives "2.35" and never uses exponent notation.
 */
package app.base.common.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Amounts and distances with a fixed number of decimals.
 */
object NumberFormatUtil {
    @JvmStatic
    fun format(value: Double, scale: Int): String = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /**
     * divide(10.0, 3.0) gives 3.33; a zero divisor throws ArithmeticException.
     */
    @JvmStatic
    fun divide(value: Double, divisor: Double, scale: Int): Double =
        BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP).toDouble()

    @JvmStatic
    fun divide(value: Double, divisor: Double): Double = divide(value, divisor, 2)
}
