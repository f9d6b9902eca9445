/*
 * The backend stand-in's endpoints (see BackendServer.kt), one route each.
 */
package backend

import backend.State.Companion.fail
import backend.State.Companion.ok

object Routes {
    fun install(server: BackendServer) {
        server.route("POST auth/login", signedIn = false) { request ->
            val driver = server.state.signIn(request.param("phone"), request.param("password")) ?: return@route fail("账号或密码错误")
            ok(mapOf("uid" to driver.uid, "userName" to driver.phone, "tokenType" to "Bearer", "accessToken" to driver.token,
                "role" to driver.role, "companyType" to driver.companyType))
        }
        server.route("GET system/settings", signedIn = false) { ok(server.state.settings) }
        server.route("GET app/update", signedIn = false) { request ->
            val installed = request.param("versionCode")?.toIntOrNull() ?: 0
            if (installed >= server.state.latestVersionCode) ok()
            else ok(mapOf("downloadUrl" to server.state.downloadUrl, "appVersion" to server.state.latestVersionName,
                "updatedInstructions" to server.state.updateInstructions, "whetherMandatoryUpdate" to server.state.mandatoryUpdate))
        }
        server.route("POST driver/login-log") { request ->
            server.state.loginLogs.add(request.body + ("uid" to request.driver!!.uid))
            ok()
        }
        server.route("GET driver/index") { request ->
            val uid = request.driver!!.uid
            val finished = server.state.orders.values.count {
                it["driverUid"] == uid && ((it["strokeStatus"] as? Number)?.toInt() ?: 0) >= 130
            }
            ok(mapOf("orderNum" to finished, "servicePoint" to request.driver.servicePoint))
        }
        server.route("POST driver/dispatch") { request ->
            val driver = request.driver!!
            if (driver.certifyStatus != 1) return@route fail("认证未通过，不能出车")
            val carStatus = request.param("carStatus")?.toIntOrNull() ?: return@route fail("缺少出车状态")
            driver.carStatus = carStatus
            ok(mapOf("carStatus" to carStatus))
        }
    }
}
