/*
 * Runs UpdateHttpClient.downloadApk against the backend's file store twice. A missing file must
 * leave nothing behind. The real file is saved as the appdownload file under StorageUtil.getDir
 * and handed to the package installer. Progress calls arrive off the main thread and are read in
 * the order they came.
 */
package cn.seldenor.shiquancx.driver

import android.content.Intent
import app.base.common.util.StorageUtil
import app.download.progress.ProgressListener
import app.update.http.UpdateHttpClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateDownloadTest {

    @Test
    fun downloadsTheNewVersionWithProgressAndInstallsIt() {
        val backend = Backend.fresh()
        val app = RuntimeEnvironment.getApplication()
        // an error answer is neither saved nor installed
        UpdateHttpClient.downloadApk(app, backend.state.downloadUrl + ".missing", null)
        // A failed download gives nothing to wait for, so the test only allows it a second.
        Thread.sleep(1000)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(File(StorageUtil.getDir(app), "appdownload").exists())
        val progress = mutableListOf<Long>()
        var done = false
        UpdateHttpClient.downloadApk(app, backend.state.downloadUrl, object : ProgressListener {
            override fun onProgress(current: Long, total: Long, finished: Boolean) {
                // The listener runs on the download thread, so the list is guarded by its own
                // lock.
                synchronized(progress) { progress.add(current) }
                done = done || finished
            }
        })
        val apk = backend.state.files.getValue("app/driver.apk")
        var install: Intent? = null
        waitUntil { install = shadowOf(app).nextStartedActivity; install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertArrayEquals(apk, File(StorageUtil.getDir(app), "appdownload").readBytes())
        // The last progress value equals the APK's size, and a finished call has arrived.
        assertTrue(done && synchronized(progress) { progress.last() } == apk.size.toLong())
    }
}
