package cn.seldenor.lpublic.data.entry.data.cert

/**
 * 副驾信息
 */
data class CoDriverInfo(
    val driverBustPhotos: String,//司机半身照
    val driverBustPhotosUrl: String,//司机半身照地址
    val driverLicenseDate: Long,//驾驶证领证时间
    val drivingLicenseDeputy: String,//行驶证副页
    val drivingLicenseDeputyUrl: String,
    val drivingLicenseNumber: String,//驾驶证证号
    val drivingLicensePhoto: String,//行驶证主页
    val drivingLicensePhotoUrl: String,
    val id: Int,
    val identityCardBack: String,//身份证国徽面
    val identityCardBackUrl: String,
    val identityCardFront: String,//身份人像面
    val identityCardFrontUrl: String,
    val onlineCarDriverLicense: String,//网约车驾证
    val onlineCarDriverLicenseUrl: String,
    val phone: String,//司机手机号
    val realName: String,//司机姓名
    val receiveDate: Long,//领证时间
    val viceDriverId: String
)
