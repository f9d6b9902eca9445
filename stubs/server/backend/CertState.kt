/*
 * The backend stand-in's data for certification (see State.kt): each driver's certification, its
 * vehicle step and the document photos uploaded for it.
 */
package backend

import java.io.File
import java.util.Base64

class CertState {
    /**
     * A driver's certification: driving (the driver step) and travel (the vehicle step) are each
     * 0 none, 1 passed, 2 in review, 3 failed.
     */
    class Cert(val certifyId: String, var driving: Int, var travel: Int) {
        /** The vehicle step's fields as the driver submitted them. */
        val vehicle = mutableMapOf<String, Any?>()

        /** The document photos by their upload code, and their addresses. */
        val images = mutableMapOf<String, ByteArray>()
        val imageUrls = mutableMapOf<String, String>()
    }

    val certs = mutableMapOf<Long, Cert>()

    /** The driver's certification; a certified driver's has passed both steps. */
    fun of(driver: State.Driver) = certs.getOrPut(driver.uid) {
        Cert("C${driver.uid}", driver.certifyStatus, driver.certifyStatus)
    }
}

/** Keeps an uploaded image (Base64) in a file of its own: its bytes and its address. */
fun storeImage(base64: String): Pair<ByteArray, String> {
    val bytes = Base64.getDecoder().decode(base64)
    val file = File.createTempFile("upload", ".jpg").apply { deleteOnExit(); writeBytes(bytes) }
    return bytes to file.toURI().toString()
}
