/*
 * Stand-in for the company's backend, which cannot be had: a small HTTP server with the
 * endpoints that the app's ApiService declares, keeping its state in memory. It answers in the
 * backend's envelope {code, msg, data}: 0 success, 1 a refusal with a message, -1 an ended
 * session. The app reaches it through the setting public_base_url (127.0.0.1:8787).
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class BackendServer(private val port: Int = 8787) {

    class Request(val query: Map<String, String>, val body: Map<String, Any?>, val driver: State.Driver?) {
        fun param(name: String): String? = query[name] ?: body[name]?.let { if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString() }
    }

    var state = State()
    private val gson = Gson()
    private var server: HttpServer? = null

    /** "METHOD path" to its handler; a handler returns the envelope. */
    private val routes = mutableMapOf<String, (Request) -> Map<String, Any?>>()
    private val open = mutableSetOf<String>()

    init {
        Routes.install(this)
        RoutesOrder.install(this)
        RoutesSpecially.install(this)
        RoutesCert.install(this)
        RoutesPerson.install(this)
    }

    fun route(key: String, signedIn: Boolean = true, handler: (Request) -> Map<String, Any?>) {
        routes[key] = handler
        if (!signedIn) open.add(key)
    }

    fun start(): BackendServer {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> respond(exchange) }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun respond(exchange: HttpExchange) {
        val key = exchange.requestMethod + " " + exchange.requestURI.path.trimStart('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        @Suppress("UNCHECKED_CAST")
        val body = JsonParser.parseString(text).takeIf { it.isJsonObject }?.let { gson.fromJson(it, Map::class.java) as Map<String, Any?> } ?: emptyMap()
        state.files[exchange.requestURI.path.trimStart('/')]?.let { file ->
            exchange.sendResponseHeaders(200, file.size.toLong())
            exchange.responseBody.use { it.write(file) }
            return
        }
        val handler = routes[key]
        val token = exchange.requestHeaders.getFirst("Authorization")?.substringAfter(' ')
        val driver = synchronized(state) { state.drivers.values.firstOrNull { it.token != null && it.token == token } }
        val (status, answer) = when {
            handler == null -> 404 to State.fail("no such endpoint: $key")
            key !in open && driver == null -> 200 to mapOf("code" to -1, "msg" to "token 过期", "data" to null)
            else -> 200 to synchronized(state) { handler(Request(query, body, driver)) }
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

fun main() {
    BackendServer().start()
    println("backend stand-in listening on 127.0.0.1:8787")
}
