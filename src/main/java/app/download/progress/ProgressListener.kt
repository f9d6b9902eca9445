/*
 * Receives transfer progress as current and total counts plus a finished flag.
 */
package app.download.progress

interface ProgressListener {
    fun onProgress(current: Long, total: Long, done: Boolean)
}
