/*
 * The backend stand-in's endpoints for the personal centre (cars, profile, order list) (see BackendServer.kt).
 */
package backend

object RoutesPerson {
    fun install(server: BackendServer) {
    }
}
