package cn.seldenor.lpublic.util

import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.annotation.DrawableRes
import java.net.URL

/**
 * Shows an image from its address in a view, with a placeholder until it has arrived or when it
 * cannot be had.
 */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, url: String?, @DrawableRes placeholder: Int) {
        view.setImageResource(placeholder)
        if (url.isNullOrEmpty()) return
        Thread {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            if (bitmap != null) view.post { view.setImageBitmap(bitmap) }
        }.start()
    }
}
