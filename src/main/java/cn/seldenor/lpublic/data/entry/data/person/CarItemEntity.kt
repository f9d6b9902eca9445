package cn.seldenor.lpublic.data.entry.data.person

/**
 * One of the driver's cars: state 1 recruiting, 2 passed, 3 audit failed; isChoose 1 is the car in use.
 */
data class CarItemEntity(
    val carId: String,
    val serviceType: Int?,
    val state: Int?,
    val carCertifyId: String,
    val coDriverName: String?,
    val coDriverMobile: String?,
    val isChoose: Int?,
    val licencePlate: String,
    val vehicleBrand: String?,
    val carLevelId: Int
)
