package cn.seldenor.lpublic.config

import android.graphics.BitmapFactory
import android.widget.ImageView

/** Shows the image file at the path, as it is on the device. */
fun setImagePath(view: ImageView, path: String?) {
    if (!path.isNullOrEmpty()) BitmapFactory.decodeFile(path)?.let { view.setImageBitmap(it) }
}
