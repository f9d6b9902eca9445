/*
 * Reads the installed package's version code and name through the package manager, and starts a
 * view intent that offers a downloaded APK to whichever app handles the package-archive type.
 */
package app.base.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import cn.seldenor.lpublic.base.BaseApplication
import java.io.File

/**
 * The installed package's version and the installation of a downloaded APK.
 */
object ApkInstaller {
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // From API 28 the code comes from longVersionCode narrowed to Int; older releases only
        // have the deprecated versionCode field.
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    }

    @JvmStatic
    fun getVersionName(): String {
        val context = BaseApplication.get()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /** The distribution channel; this build has the one channel. */
    @JvmStatic
    fun getChannel(): String = "official"

    @JvmStatic
    fun install(context: Context, file: File) {
        // The new-task flag lets a context that is not an activity start the installer.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
