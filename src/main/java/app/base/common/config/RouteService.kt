package app.base.common.config

/**
 * What other modules ask of the running main screen.
 */
interface RouteService {
    /** Clears the finished order from the main screen. */
    fun clear()

    /** Opens the reservation (appointment) orders. */
    fun openReserve()

    /** Brings the driver back to the main screen. */
    fun returnHome()
}
