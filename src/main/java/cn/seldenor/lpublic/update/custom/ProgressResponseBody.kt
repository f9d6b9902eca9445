/*
 * Wraps a ResponseBody so that each read through its source reports the running byte count, the
 * total length and whether the end has been reached.
 */
package cn.seldenor.lpublic.update.custom

import app.download.progress.ProgressListener
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio

/**
 * A response body that reports to the listener how much of it has been read.
 */
class ProgressResponseBody(private val body: ResponseBody?, private val listener: ProgressListener?) : ResponseBody() {

    private val source: BufferedSource by lazy {
        // The forwarding source is built on the first source() call; a null body makes that call
        // throw.
        Okio.buffer(object : ForwardingSource(body!!.source()) {
            private var read = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val count = super.read(sink, byteCount)
                // A read of -1 marks the end and is not added, so the total keeps its last value.
                if (count != -1L) read += count
                // For a 1000-byte body read as 400 bytes, then 600, then -1, the listener gets
                // (400,1000,false), (1000,1000,false) and (1000,1000,true). The length is -1 when
                // it is unknown.
                listener?.onProgress(read, contentLength(), count == -1L)
                return count
            }
        })
    }

    override fun contentType(): MediaType? = body?.contentType()

    /**
     * -1 both when there is no body and when its length is unknown.
     */
    override fun contentLength(): Long = body?.contentLength() ?: -1L

    override fun source(): BufferedSource = source
}
