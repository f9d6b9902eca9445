/*
 * Every public method builds a list of parts, and sometimes sizes or a style, and passes it to
 * mark. mark copies the text into a SpannableStringBuilder and sets a colour span on each part. A
 * size span and a style span are added where they are given.
 */
package cn.seldenor.lpublic.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * Texts with parts set off in a colour, and in some forms a size or a bold face: each part is
 * marked where it first stands in the text.
 */
object SpannableUtil {

    /**
     * sizePx pairs with parts by index, and its last entry serves any later part. Style NORMAL
     * adds no style span.
     */
    private fun mark(context: Context, @ColorRes color: Int, text: CharSequence, parts: List<String>,
                     sizePx: List<Int> = emptyList(), style: Int = Typeface.NORMAL): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        var from = 0
        parts.forEachIndexed { index, part ->
            val start = builder.indexOf(part, from).takeIf { it >= 0 } ?: builder.indexOf(part)
            // An empty part, or one found nowhere in the text, is skipped and leaves the search
            // position where it was.
            if (part.isEmpty() || start < 0) return@forEachIndexed
            val end = start + part.length
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // With sizes [a], every part gets a. With [a,b], parts 0, 1 and 2 get a, b and b. An
            // empty list gives -1, so getOrNull returns null and no size span is added.
            sizePx.getOrNull(index.coerceAtMost(sizePx.size - 1))?.let {
                builder.setSpan(AbsoluteSizeSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (style != Typeface.NORMAL) builder.setSpan(StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The next search starts after this match. In "a1b1" with parts "1" and "1", the first
            // is found at 1 and the second at 3. In "ab" with parts "b" and "a", "a" is missing
            // after 2 and falls back to index 0.
            from = end
        }
        return builder
    }

    /**
     * Converts a dimension resource to whole pixels.
     */
    private fun px(context: Context, @DimenRes dimen: Int) = context.resources.getDimensionPixelSize(dimen)

    /**
     * Converts sp to pixels and drops any fraction; 14 sp at a scaledDensity of 2.0 gives 28 px.
     */
    private fun sp(context: Context, size: Int) = (size * context.resources.displayMetrics.scaledDensity).toInt()

    @JvmStatic
    fun highlight(context: Context, @ColorRes color: Int, text: String, keywords: Array<String>) =
        mark(context, color, text, keywords.toList())

    @JvmStatic
    fun highlight(context: Context, @ColorRes color: Int, text: String, keyword: String) =
        mark(context, color, text, listOf(keyword))

    /**
     * The keyword gets both the colour and the dimension size.
     */
    @JvmStatic
    fun highlight(context: Context, @ColorRes color: Int, @DimenRes size: Int, text: String, keyword: String) =
        mark(context, color, text, listOf(keyword), listOf(px(context, size)))

    /** The keywords in the first size, the rest of the text in the second. */
    @JvmStatic
    fun highlightKeywords(context: Context, @ColorRes color: Int, @DimenRes size: Int, @DimenRes restSize: Int,
                          text: String, keywords: Array<String>): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        // The whole text is sized first. The builder, with this span, goes into mark, which adds
        // the colour and size spans on the keywords after it.
        builder.setSpan(AbsoluteSizeSpan(px(context, restSize)), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return mark(context, color, builder, keywords.toList(), listOf(px(context, size)))
    }

    /**
     * Same result as the array form of highlight, with the parts given as varargs.
     */
    @JvmStatic
    fun highlightText(context: Context, @ColorRes color: Int, text: String, vararg parts: String) =
        mark(context, color, text, parts.toList())

    /** The part in a typeface style (Typeface.BOLD_ITALIC is 3) and a size in sp. */
    @JvmStatic
    fun highlightText(context: Context, style: Int, @ColorRes color: Int, sizeSp: Int, text: String, part: String) =
        mark(context, color, text, listOf(part), listOf(sp(context, sizeSp)), style)

    /** The first part in the first size, the others in the second. */
    @JvmStatic
    fun highlightTextWithSize(context: Context, @ColorRes color: Int, @DimenRes size: Int, @DimenRes smallSize: Int,
                              text: String, vararg parts: String): SpannableStringBuilder {
        // The first part gets size and every later part smallSize; three parts give [size,
        // smallSize, smallSize].
        val sizes = parts.indices.map { if (it == 0) px(context, size) else px(context, smallSize) }
        return mark(context, color, text, parts.toList(), sizes)
    }

    /**
     * One part, coloured and sized in sp, with no style span.
     */
    @JvmStatic
    fun highlightWithSize(context: Context, @ColorRes color: Int, sizeSp: Int, text: String, part: String) =
        mark(context, color, text, listOf(part), listOf(sp(context, sizeSp)))

    @JvmStatic
    fun colorText(context: Context, @ColorRes color: Int, text: String, part: String) =
        mark(context, color, text, listOf(part))

    /**
     * The single size in sp applies to every part through the reuse of the last size in mark.
     */
    @JvmStatic
    fun resizeText(context: Context, @ColorRes color: Int, sizeSp: Int, text: CharSequence, vararg parts: String) =
        mark(context, color, text, parts.toList(), listOf(sp(context, sizeSp)))

    /**
     * Colours each part and sets no size.
     */
    @JvmStatic
    fun changeColor(context: Context, @ColorRes color: Int, text: String, vararg parts: String) =
        mark(context, color, text, parts.toList())
}
