package cn.seldenor.apublic.cert.model

import android.app.Application
import android.util.Base64
import app.config.BaseRepository
import io.reactivex.Observable
import java.io.File

/**
 * The certification's backend calls: the vehicle step as the backend holds it, its document
 * photos and its submission.
 */
class CertModel(application: Application) : BaseRepository(application) {

    fun loadVehicleCert(token: String, certifyId: String) = service.getVehicleCert(token, certifyId).observe()

    /** Uploads the photo at the path as the document of the upload code; the file is read on the request's thread. */
    fun uploadImage(token: String, certifyId: String, code: Int, path: String) = Observable.defer {
        service.uploadCertImage(token, mapOf("certifyId" to certifyId, "code" to code,
            "image" to Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)))
    }.observe()

    fun submitVehicleCert(token: String, params: Map<String, Any?>) = service.submitVehicleCert(token, params).observe()
}
