package cn.seldenor.lpublic.view.seekbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The slider that the driver drags to the end to confirm a trip stage; the screen that holds it
 * reads where the drag started and ended.
 */
class VerificationSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs)
