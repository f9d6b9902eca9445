package cn.seldenor.lpublic.service

/**
 * The main module's service for the driver's role (an AppJoint service): who hears that the
 * driver became the main driver of a car again.
 */
interface DriverService {
    fun getMainDriverListener(): MainDriverListener?

    interface MainDriverListener {
        fun onMainDriverChanged()
    }
}
