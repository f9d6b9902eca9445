/*
 * The backend stand-in's endpoints for certification (see BackendServer.kt).
 */
package backend

import backend.State.Companion.fail
import backend.State.Companion.ok

object RoutesCert {
    fun install(server: BackendServer) {
        fun cert(request: BackendServer.Request) = server.state.cert.of(request.driver!!)
        /** The driver's certification, when it is the one that the request names. */
        fun named(request: BackendServer.Request) = cert(request).takeIf { it.certifyId == request.param("certifyId") }

        server.route("GET cert/info") { request ->
            val cert = cert(request)
            ok(mapOf("driving" to cert.driving, "travel" to cert.travel, "certifyId" to cert.certifyId))
        }
        server.route("GET cert/vehicle") { request ->
            val cert = named(request) ?: return@route fail("认证不存在")
            ok(cert.vehicle + mapOf("certifyId" to cert.certifyId, "images" to cert.imageUrls))
        }
        server.route("POST cert/upload") { request ->
            val cert = named(request) ?: return@route fail("认证不存在")
            val code = request.param("code") ?: return@route fail("缺少证件类型")
            val (bytes, url) = storeImage(request.param("image") ?: return@route fail("缺少图片"))
            cert.images[code] = bytes
            cert.imageUrls[code] = url
            ok(url)
        }
        server.route("POST cert/submit") { request ->
            val cert = named(request) ?: return@route fail("认证不存在")
            cert.vehicle.putAll(request.body - "certifyId")
            if (cert.driving != 1) cert.driving = 2
            cert.travel = 2
            ok()
        }
    }
}
