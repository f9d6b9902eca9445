/*
 * Blocking HTTP helpers built on HttpURLConnection fetch text with a plain GET, a GET carrying an
 * Authorization header, or a POST with fixed headers. Each returns the UTF-8 body on a 200 answer
 * and null on any other code or exception, since every failure is caught and printed rather than
 * thrown. The three share readStream and CONNECT_TIMEOUT. downloadApk instead works asynchronously
 * with OkHttp: a ProgressInterceptor wraps the response body with the listener, and
 * ApkDownloadCallback writes the body to a file in StorageUtil's directory and hands it to
 * ApkInstaller.
 */
package app.update.http

import android.content.Context
import android.util.Log
import app.download.progress.ProgressListener
import app.base.common.util.ApkInstaller
import app.base.common.util.DebugConfig
import app.base.common.util.StorageUtil
import cn.seldenor.lpublic.update.custom.ProgressResponseBody
import app.progress.interceptor.ProgressInterceptor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.URL

/**
 * Stateless singleton: every call builds its own connection or OkHttpClient, so calls share
 * nothing but the timeout.
 */
object UpdateHttpClient {

    /**
     * Milliseconds; fetchText applies it only as the connect timeout, while postWithToken and
     * getWithToken also use it as the read timeout.
     */
    const val CONNECT_TIMEOUT = 5000

    /**
     * Fetches [strPath] with a GET request and returns the body, or null on failure.
     */
    fun fetchText(strPath: String?): String? {
        var url: URL
        var result: String? = null
        try {
            // A null or malformed strPath throws here, and the catch below turns that into a null
            // result.
            url = URL(strPath)
            val httpConn = url
                .openConnection() as HttpURLConnection
            httpConn.connectTimeout = CONNECT_TIMEOUT
            httpConn.requestMethod = "GET"
            httpConn.doInput = true
            // Reading responseCode sends the request; any code other than 200, including other 2xx
            // codes, is thrown and ends as null.
            if (httpConn.responseCode == HttpURLConnection.HTTP_OK) {
                result = readStream(httpConn.inputStream)
            } else {
                throw RuntimeException(" responseCode is not 200 ... " + httpConn.responseCode)
            }
        } catch (e: Exception) {
            // The exception is only printed, so callers cannot tell a network failure from a
            // non-200 answer.
            e.printStackTrace()
        }

        return result
    }

    /**
     * Reads the whole stream as UTF-8; returns an empty string on I/O errors.
     */
    private fun readStream(stream: InputStream): String {
        var inputStreamInString: String
        val baos = ByteArrayOutputStream()
        try {
            // Copies chunks of at most 1024 bytes until read returns -1; with full reads, a
            // 2500-byte body takes reads of 1024, 1024 and 452 bytes.
            val bufferLen = 1024
            val buffer = ByteArray(bufferLen)
            var len: Int
            while (true) {
                len = stream.read(buffer)
                if (len == -1) {
                    break
                }
                baos.write(buffer, 0, len)
            }
            baos.close()
            inputStreamInString = String(baos.toByteArray(), Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()

            inputStreamInString = ""
        } finally {
            // The caller's stream is closed here on every path, so callers must not use it
            // afterwards.
            stream.close()
        }
        return inputStreamInString
    }

    /**
     * Downloads [strPath], reporting progress to [listener], and installs the saved file.
     */
    fun downloadApk(context: Context?, strPath: String, listener: ProgressListener?) {

        // A new OkHttpClient is built for each call, with ProgressInterceptor added as an
        // application interceptor so the body reaching the callback is the ProgressResponseBody
        // wrapper.
        val call = OkHttpClient.Builder()
            .addInterceptor(ProgressInterceptor(listener))
            .build()
            .newCall(
                Request.Builder()
                    .url(strPath)
                    .build()
            )
        // enqueue returns at once; the download, file write and install all happen later on an
        // OkHttp dispatcher thread in ApkDownloadCallback, and no failure is reported back to the
        // caller of downloadApk.
        call.enqueue(ApkDownloadCallback(context))


    }

    fun postWithToken(
        strPath: String?,
        token: String,
        data: String?
    ): String? {
        var connection: HttpURLConnection?
        var printWriter: PrintWriter? = null
        var result: String? = null

        // Logs the payload and URL only when DebugConfig reports debug mode, before any request is
        // sent.
        if (DebugConfig.isDebug()) Log.e(
            "GLOBL_LOG_PREFIX-->" + UpdateHttpClient::class.simpleName,
            " responseCode is not 200 ... $data-----$strPath"
        )
        try {
            connection = URL(strPath).openConnection() as HttpURLConnection

            // Every POST sends these fixed headers: the raw token as Authorization, a constant
            // tenant header and an android platform marker.
            connection.setRequestProperty("accept", "*/*")
            connection.setRequestProperty("connection", "Keep-Alive")
            connection.setRequestProperty("charset", "utf-8")
            connection.setRequestProperty("Authorization", token)
            connection.setRequestProperty("TENANT-ID", "1")
            connection.setRequestProperty("platform", "android")
            connection.requestMethod = "POST"
            connection.readTimeout = CONNECT_TIMEOUT
            connection.connectTimeout = CONNECT_TIMEOUT
            connection.doOutput = true
            connection.doInput = true
            connection.useCaches = false
            // Only write a body when there is non-blank data
            if (data != null && data.trim { it <= ' ' } != "") {
                // getOutputStream opens the connection; with data of two spaces the trim gives an
                // empty string, this branch is skipped, and the POST is sent without a body being
                // written.
                printWriter = PrintWriter(connection.outputStream)
                printWriter!!.print(data)
                printWriter.flush()
            }
            // Only 200 counts as success; the non-200 exception and any network error are caught,
            // printed and leave result null.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {

                result = readStream(connection.inputStream)
            } else {
                throw RuntimeException(" responseCode is not 200 ... " + connection.responseCode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Only the writer is closed; closing a PrintWriter also closes the connection's
                // output stream it wraps.
                printWriter?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result
    }

    /**
     * Same flow as fetchText, but it also sets a read timeout and sends the raw token as the
     * Authorization header; any non-200 answer or exception yields null.
     */
    fun getWithToken(strPath: String?, token: String): String? {
        var url: URL? = null
        var httpConn: HttpURLConnection
        var result: String? = null
        try {
            url = URL(strPath)
            httpConn = url.openConnection() as HttpURLConnection
            httpConn.readTimeout = CONNECT_TIMEOUT
            httpConn.connectTimeout = CONNECT_TIMEOUT
            httpConn.requestMethod = "GET"
            httpConn.setRequestProperty("Authorization", token)
            if (httpConn.responseCode == HttpURLConnection.HTTP_OK) {
                result = readStream(httpConn.inputStream)
            } else {
                throw RuntimeException(" responseCode is not 200 ... ")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Saves the downloaded body to storage and starts the installation.
     */
    private class ApkDownloadCallback internal constructor(val context: Context?) : Callback {
        /**
         * Network failures are only printed, so no error reaches the caller of downloadApk from
         * here.
         */
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
        }

        override fun onResponse(call: Call, response: Response) {
            // An error answer (404, 500, ...) is not the package: nothing is saved or installed.
            if (!response.isSuccessful) {
                // Closing the unread response releases the connection back to OkHttp.
                response.close()
                return
            }
            // byteStream reads through the ProgressResponseBody installed by the interceptor; the
            // !! throws if the response has no body.
            val inputStream = response.body()!!.byteStream()
            // context!! throws on the dispatcher thread when downloadApk was given a null context,
            // before any file is written.
            val dir = StorageUtil.getDir(context!!)
            // The file name is fixed, so each download deletes the previous file and only the
            // latest package is kept on disk.
            val apkFile = File(dir, "appdownload")
            if (apkFile.exists()) {
                apkFile.delete()
            }
            apkFile.createNewFile()
            val fos = FileOutputStream(apkFile)
            // Copies chunks of at most 2048 bytes; with full reads, a 5000-byte package takes
            // reads of 2048, 2048 and 904 bytes.
            val buf = ByteArray(2048)
            var len = 0
            try {
                while (((inputStream.read(buf)).also { len = it }) != -1) {
                    fos.write(buf, 0, len)
                }

                fos.flush()
            } finally {
                // Both streams close even if a write throws; the exception then propagates and the
                // install below is skipped.
                fos.close()
                inputStream.close()
            }
            // Installation starts only after the file has been flushed and closed, and it still
            // runs on the OkHttp callback thread.
            ApkInstaller.install(context!!, apkFile)
        }
    }

    /**
     * Wraps the response body so download progress is reported to [listener].
     */
    private class DownloadProgressInterceptor internal constructor(private val listener: ProgressListener?) : Interceptor {
        /**
         * The annotation declares IOException for Java callers, since chain.proceed can throw it.
         */
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(chain.request())
            // Keeps the original status and headers and replaces only the body with the wrapper
            // that carries listener.
            return originalResponse.newBuilder()
                .body(ProgressResponseBody(originalResponse.body(), listener))
                .build()
        }
    }
}
