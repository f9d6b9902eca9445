/*
 * The backend stand-in's data for the personal centre (cars, profile, order list) (see State.kt).
 */
package backend

class PersonState {
    /** A driver's car: state 1 recruiting, 2 passed, 3 audit failed. */
    class Car(val uid: Long, val carId: String, val serviceType: Int, val state: Int, val licencePlate: String,
              val vehicleBrand: String?, val coDriverName: String? = null, val coDriverMobile: String? = null)

    val cars = mutableListOf(
        Car(1001L, "CAR1", 2, 2, "京A12345", "大众 帕萨特 黑色"),
        Car(1001L, "CAR2", 2, 2, "京B67890", "丰田 凯美瑞 白色", "李师傅", "13800000002"),
        Car(1001L, "CAR3", 2, 3, "京C13579", null),
        Car(1001L, "CAR4", 4, 1, "京D24680", "比亚迪 汉 蓝色")
    )

    /** The car that each driver drives now. */
    val chosenCar = mutableMapOf(1001L to "CAR1")

    /** Each driver's company, avatar and its bytes. */
    val deptName = mutableMapOf(1001L to "城区一队")
    val avatars = mutableMapOf<Long, ByteArray>()
    val avatarUrls = mutableMapOf<Long, String>()

    /** Orders in a page of the order list. */
    val pageSize = 10
}
