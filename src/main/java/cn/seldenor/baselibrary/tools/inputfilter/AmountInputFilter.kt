package cn.seldenor.baselibrary.tools.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an amount of money be typed: digits with at most two decimals and, when limited, no more
 * than max (a fee's cap, 1000, when nothing else is given).
 */
class AmountInputFilter(private val limited: Boolean = true, private val max: Int = 1000) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (text.isEmpty()) return null
        val amount = Regex("\\d+(\\.\\d{0,2})?").matchEntire(text)?.value?.toDoubleOrNull() ?: return ""
        return if (limited && amount > max) "" else null
    }
}
