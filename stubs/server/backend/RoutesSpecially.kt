/*
 * The backend stand-in's endpoints for the special car (nearby orders, grabbing, the trip) (see BackendServer.kt).
 */
package backend

object RoutesSpecially {
    fun install(server: BackendServer) {
    }
}
