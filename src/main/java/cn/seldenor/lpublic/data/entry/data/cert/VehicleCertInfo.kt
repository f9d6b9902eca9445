package cn.seldenor.lpublic.data.entry.data.cert

/**
 * The vehicle step of a certification as the backend holds it; images are the uploaded documents'
 * addresses by their upload code.
 */
data class VehicleCertInfo(
    val certifyId: String?,
    val licensePlate: String?,
    val seats: String?,
    val registrationDate: String?,
    val deputyRegistrationDate: String?,
    val transportCertificateValidity: String?,
    val brand: String?,
    val carModel: String?,
    val carColor: String?,
    val images: Map<String, String>?
)
