package cn.seldenor.lpublic.util

import android.content.Context
import app.base.common.util.StorageUtil
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * Compresses a picked photo (Luban) into the app's storage folder before it is uploaded.
 */
object ImageCompressor {
    @JvmStatic
    fun compress(context: Context, file: File, listener: OnCompressListener) {
        Luban.with(context).load(file).setTargetDir(StorageUtil.getStorageDir(context).path).setCompressListener(listener).launch()
    }
}
