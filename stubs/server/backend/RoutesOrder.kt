/*
 * The backend stand-in's endpoints for the order screens (bill, evaluation, carpool route, pushed and cancelled orders) (see BackendServer.kt).
 */
package backend

object RoutesOrder {
    fun install(server: BackendServer) {
    }
}
