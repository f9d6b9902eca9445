/*
 * Keeps the vehicle step's values in observable fields that the binding shows, and the document
 * addresses keyed by upload code. Call setCertifyId before uploadImage or submit, because both
 * send certifyId. After loadData succeeds it posts 4116, and from then on vehicleLicenseInfo can
 * copy the loaded info into the fields. Before that, vehicleLicenseInfo changes nothing. Every tag
 * except 8192 goes straight to uiEvent, while 8192 is posted only after the backend accepts the
 * submission.
 */
package cn.seldenor.apublic.cert.viewmodel

import androidx.databinding.ObservableField
import app.base.common.util.ToastUtils
import cn.seldenor.apublic.cert.model.CertModel
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.lpublic.base.withToken
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.cert.VehicleCertInfo

/**
 * Certification step 2, the vehicle: its fields, its seven document photos (kept by their upload
 * codes 4357 to 4369) and the submission. Taps go to the screen as actions; 8192 submits first.
 */
class CertAuthTwoViewModel : BaseViewModel<CertModel>() {

    override fun getModelClass() = CertModel::class.java

    /**
     * certifyId stays empty until setCertifyId runs, and uploads and the submission send whatever
     * it holds.
     */
    private var certifyId = ""
    private var editVehicle = false
    private var info: VehicleCertInfo? = null

    /** The uploaded documents' addresses by their upload code. */
    private val urls = HashMap<Int, String?>()

    private val certFalseText = ObservableField<String>()
    private val licensePlate = ObservableField<String>()
    private val seats = ObservableField<String>()
    private val registrationDate = ObservableField<String>()
    private val deputyRegistrationDate = ObservableField<String>()
    private val transportCertificateValidity = ObservableField<String>()
    private val brand = ObservableField<String>()
    private val carModel = ObservableField<String>()
    private val carColor = ObservableField<String>()
    private val brandModelColor = ObservableField<String>()

    fun certFalseText() = certFalseText
    fun licensePlate() = licensePlate
    fun seats() = seats
    fun registrationDate() = registrationDate
    fun deputyRegistrationDate() = deputyRegistrationDate
    fun transportCertificateValidity() = transportCertificateValidity
    fun brand() = brand
    fun carModel() = carModel
    fun carColor() = carColor
    fun brandModelColor() = brandModelColor

    fun setCertifyId(id: String) {
        certifyId = id
    }

    fun certifyId() = certifyId

    fun setEditVehicle(edit: Boolean) {
        editVehicle = edit
    }

    fun isEditVehicle() = editVehicle

    /**
     * Each getter returns null until loadData or uploadImage has stored an address under that
     * code.
     */
    fun vehicleLicensePositiveUrl() = urls[4357]
    fun vehicleLicenseDeputyUrl() = urls[4358]
    fun commercialPolicyUrl() = urls[4359]
    fun driverLicenseUrl() = urls[4360]
    fun vehicleOperatingLicenseUrl() = urls[4361]
    fun bodyImage1Url() = urls[4368]
    fun bodyImage2Url() = urls[4369]

    override fun onViewClick(tag: Int): Boolean {
        // Every tag counts as handled. 8192 is not posted here; submit posts it later, and only on
        // success.
        if (tag == 8192) submit() else uiEvent.value = tag
        return true
    }

    /** What the backend holds of the vehicle step; then the screen shows its photos (4116). */
    fun loadData(certifyId: String) {
        withToken { _, token ->
            api.loadVehicleCert(token, certifyId).subscribe(object : BaseObserver<Results<VehicleCertInfo>>() {
                override fun onSuccess(result: Results<VehicleCertInfo>) {
                    // If the response has no data, info, the addresses and the screen stay
                    // unchanged and 4116 is not posted.
                    val data = result.data ?: return
                    info = data
                    // Keys are turned into Int to match the codes uploadImage uses. For example,
                    // key 4357 fills vehicleLicensePositiveUrl. Codes missing from the response
                    // keep their earlier address.
                    data.images?.forEach { (code, url) -> urls[code.toInt()] = url }
                    uiEvent.value = 4116
                }
            })
        }
    }

    /** Fills the vehicle's fields from what the backend holds. */
    fun vehicleLicenseInfo() {
        // If info is null because loadData has not succeeded yet, the fields keep their current
        // values.
        val data = info ?: return
        licensePlate.set(data.licensePlate)
        seats.set(data.seats)
        registrationDate.set(data.registrationDate)
        deputyRegistrationDate.set(data.deputyRegistrationDate)
        transportCertificateValidity.set(data.transportCertificateValidity)
        brand.set(data.brand)
        carModel.set(data.carModel)
        carColor.set(data.carColor)
        // Null parts are dropped and the rest are joined with spaces. For example, brand "A",
        // model null and colour "red" give "A red".
        brandModelColor.set(listOfNotNull(data.brand, data.carModel, data.carColor).joinToString(" "))
    }

    fun uploadImage(code: Int, path: String) {
        withToken { _, token ->
            api.uploadImage(token, certifyId, code, path).subscribe(object : BaseObserver<Results<String>>() {
                override fun onSuccess(result: Results<String>) {
                    // On code 0 the returned address replaces any earlier one for this code.
                    // Otherwise the backend's message is shown, or an empty toast if there is
                    // none.
                    if (result.code == 0) urls[code] = result.data else ToastUtils.show(getApplication(), result.msg ?: "")
                }
            })
        }
    }

    private fun submit() {
        // Values are read when submit runs, and a field never set is sent as null. The brand,
        // model and colour go as three separate keys; brandModelColor is not sent.
        val params = mapOf(
            "certifyId" to certifyId, "licensePlate" to licensePlate.get(), "seats" to seats.get(),
            "registrationDate" to registrationDate.get(), "deputyRegistrationDate" to deputyRegistrationDate.get(),
            "transportCertificateValidity" to transportCertificateValidity.get(),
            "brand" to brand.get(), "carModel" to carModel.get(), "carColor" to carColor.get()
        )
        withToken { _, token ->
            api.submitVehicleCert(token, params).subscribe(object : BaseObserver<Results<Any?>>() {
                override fun onSuccess(result: Results<Any?>) {
                    // The screen sees 8192 only after a result with code 0. A rejected submission
                    // shows the message and posts nothing.
                    if (result.code == 0) uiEvent.value = 8192 else ToastUtils.show(getApplication(), result.msg ?: "")
                }
            })
        }
    }
}
