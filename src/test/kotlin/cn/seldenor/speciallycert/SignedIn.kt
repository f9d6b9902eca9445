package cn.seldenor.speciallycert

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Answers the image picker that the activity opened last with a photo of the device. */
fun answerPicker(activity: Activity) {
    val file = File(activity.cacheDir, "photo${System.nanoTime()}.png")
    file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    val request = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}
