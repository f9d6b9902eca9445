package app.base.common.util

import android.content.Context
import cn.seldenor.lpublic.base.BaseApplication
import java.io.File

/**
 * The app's own folders: downloads, pictures and crash records.
 */
object StorageUtil {
    @JvmStatic
    fun getDir(context: Context): File? = context.getExternalFilesDir(null) ?: context.filesDir

    @JvmStatic
    fun getStorageDir(context: Context): File = getDir(context)!!

    /** Writes the crash text to <name>.log in the crash folder, after what it holds when appending. */
    @JvmStatic
    fun saveCrashInfo(info: String, name: String, append: Boolean) {
        val dir = File(getStorageDir(BaseApplication.get()), "crash").apply { mkdirs() }
        val file = File(dir, "$name.log")
        if (append) file.appendText(info + "\n") else file.writeText(info + "\n")
    }
}
