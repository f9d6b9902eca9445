/*
 * The backend stand-in's endpoints for certification (see BackendServer.kt).
 */
package backend

object RoutesCert {
    fun install(server: BackendServer) {
    }
}
