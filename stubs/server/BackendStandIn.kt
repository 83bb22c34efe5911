/*
 * Stand-in for the app's backend (the REST API behind PatientApi, AuthApiService, UploadApi and
 * the S3 form upload), which cannot be had here. It runs in the test JVM on 127.0.0.1, keeps what
 * the app posts in memory and answers from what it holds; seed content (doctors and their invite
 * codes, content, help, food) comes from seed.json beside it. The app reaches it through the system
 * property named by BACKEND_URL_PROPERTY.
 */
package standin

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import java.net.InetAddress
import java.time.Clock
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class BackendStandIn {
    /** One call as the stand-in saw it: method, path without query, query, JSON body, signed-in user, body bytes, access token. */
    class Call(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val body: Any?,
        val userId: String?,
        val raw: ByteArray,
        val token: String?,
    ) {
        val json: Map<String, Any?> get() = (body as? Map<String, Any?>).orEmpty()
        fun string(key: String) = json[key] as? String
    }

    /** An account as sign-up or the seed made it. */
    class Account(
        val userId: String,
        val email: String,
        var name: String,
        var password: String?,
        val code: String?,
        var light: Boolean = false,
        var upgradeToken: String? = null,
        var resetToken: String? = null,
    )

    private class Route(val method: String, val path: Regex, val open: Boolean, val handle: (Call, List<String>) -> MockResponse)

    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val routes = CopyOnWriteArrayList<Route>()

    /** While true, each connection is dropped unanswered, as when the backend cannot be reached. */
    @Volatile var offline = false

    /** Every call received, oldest first. */
    val calls = CopyOnWriteArrayList<Call>()
    val accounts = mutableMapOf<String, Account>()
    private val tokens = mutableMapOf<String, String>()
    val users = mutableMapOf<String, MutableMap<String, Any?>>()
    val events = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()

    /** The stand-in's clock: which week and month the care share counts logs in. */
    var clock: Clock = Clock.systemDefaultZone()

    /** Seed content, read from seed.json; its media paths (/media/...) become this stand-in's addresses. */
    val seed: Map<String, Any?> = anyAdapter.fromJson(
        BackendStandIn::class.java.getResource("/seed.json")!!.readText().replace("\"/media/", "\"" + url("/media/"))
    ) as Map<String, Any?>

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (offline) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                else synchronized(this@BackendStandIn) { answer(request) }
        }
        for (light in seed.list("light_users")) {
            val email = light["email"] as String
            accounts[email.lowercase()] = Account(
                UUID.randomUUID().toString(), email, light["name"] as String, null,
                light["code"] as String, light = true, upgradeToken = light["upgrade_token"] as String,
            )
        }
        AuthRoutes.install(this)
        UserRoutes.install(this)
        HomeRoutes.install(this)
        DataRoutes.install(this)
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val raw = request.body.readByteArray()
        val text = String(raw)
        val body = text.trimStart().takeIf { it.startsWith("{") || it.startsWith("[") }?.let { anyAdapter.fromJson(it) }
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        val call = Call(
            request.method!!, url.encodedPath.trimEnd('/').ifEmpty { "/" },
            url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() },
            body ?: text.ifEmpty { null }, tokens[token], raw, token,
        )
        calls += call
        for (route in routes) {
            val match = route.path.matchEntire(call.path) ?: continue
            if (route.method != call.method) continue
            val params = match.groupValues.drop(1)
            // A user's own paths need that user's access token.
            if (!route.open && (call.userId == null || params.firstOrNull().let { it != null && it != call.userId })) {
                return error(401, "Not signed in", "unauthorized")
            }
            return route.handle(call, params)
        }
        return error(404, "No route for ${call.method} ${call.path}", "not_found")
    }

    /** Answers [method] calls whose whole path matches [path]; groups become the handler's params. */
    fun route(method: String, path: String, open: Boolean = false, handle: (Call, List<String>) -> MockResponse) {
        routes += Route(method, Regex(path), open, handle)
    }

    /** A new session for [account]: its access token. */
    fun signIn(account: Account): String = UUID.randomUUID().toString().also { tokens[it] = account.userId }

    /** Ends the session of [token]: it signs in no one any more. */
    fun signOut(token: String?) = tokens.remove(token)

    /** The stand-in's address for [path]. */
    fun url(path: String): String = server.url(path).toString()

    fun start(): BackendStandIn {
        System.setProperty(BACKEND_URL_PROPERTY, server.url("/").toString().removeSuffix("/"))
        return this
    }

    companion object {
        /** Read by the app's API factory in place of its fixed backend hosts. */
        const val BACKEND_URL_PROPERTY = "patient.backend.url"

        val anyAdapter = Moshi.Builder().build().adapter(Any::class.java)

        fun json(value: Any?, code: Int = 200): MockResponse =
            MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(anyAdapter.serializeNulls().toJson(value))

        /** An error answer as the app's ErrorResponse reads it, with the nested error object. */
        fun error(status: Int, message: String, code: String): MockResponse = json(
            mapOf(
                "success" to false, "code" to code, "status" to status, "message" to message,
                "error" to mapOf("message" to message, "code" to code, "status" to status, "retry_delay" to 0, "prompt" to message),
            ),
            status,
        )

        fun Map<String, Any?>.list(key: String): List<Map<String, Any?>> = (this[key] as? List<Map<String, Any?>>).orEmpty()
    }
}
