package cn.seldenor.lpublic.base

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scroll view around a list that loads more rows: the listener hears when it reaches the bottom.
 */
class RecycleNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {

    private var listener: OnBottomScrollListener? = null

    fun setBottomScrollListener(listener: OnBottomScrollListener) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (t > oldt && !canScrollVertically(1)) listener?.onLoadMore()
    }

    interface OnBottomScrollListener {
        fun onLoadMore()
    }
}
