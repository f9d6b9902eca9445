/*
 * Adapters that push bound values onto views. The adapters that take a resource id treat 0 as "no
 * value" and leave the view unchanged.
 */
package cn.seldenor.lpublic.config

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.common.bean.BaseListItem
import cn.seldenor.lpublic.view.BindingRecycleView
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter

/** The binding adapters that the layouts' bindings call. */

fun setItems(view: BindingRecycleView, items: List<BaseListItem>?) {
    (view.adapter as BindingRecycleViewAdapter).setItems(items)
}

fun bindImageResource(view: ImageView, resource: Int) {
    if (resource != 0) view.setImageResource(resource)
}

/** A colour resource as the text colour. */
fun bindTextColor(view: TextView, color: Int) {
    // color is a colour resource id, not a colour value, and is resolved through the view's
    // context.
    if (color != 0) view.setTextColor(ContextCompat.getColor(view.context, color))
}

/**
 * Does the same as bindTextColor.
 */
fun setColorValue(view: TextView, color: Int) = bindTextColor(view, color)

/** A string resource as the text. */
fun setTextValue(view: TextView, text: Int) {
    if (text != 0) view.setText(text)
}

fun setSelectedFlag(view: TextView, selected: Int) {
    // Any non-zero value selects the view: 2 selects it, and 0 clears it.
    view.isSelected = selected != 0
}

fun setTextSizeSp(view: TextView, size: Float) {
    // size is in sp, so it follows the user's font scale; 14f gives 14sp.
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}
