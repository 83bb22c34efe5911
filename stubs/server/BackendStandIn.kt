/*
 * Stand-in for the app's backend (the REST API behind PatientApi, AuthApiService, UploadApi and
 * the S3 form upload), which cannot be had here. It runs in the test JVM on 127.0.0.1, keeps what
 * the app posts in memory and answers from what it holds; seed content comes from seed.json
 * beside it. The app reaches it through the system property named by BACKEND_URL_PROPERTY.
 */
package standin

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

class BackendStandIn {
    /** One call as the stand-in saw it: method, path without query, query, JSON body. */
    class Call(val method: String, val path: String, val query: Map<String, String>, val body: Any?) {
        val json: Map<String, Any?> get() = (body as? Map<String, Any?>).orEmpty()
    }

    private class Route(val method: String, val path: Regex, val handle: (Call, MatchResult) -> MockResponse)

    private val server = MockWebServer()
    private val routes = CopyOnWriteArrayList<Route>()

    /** Every call received, oldest first. */
    val calls = CopyOnWriteArrayList<Call>()

    /** Seed content, read once from seed.json. */
    val seed: Map<String, Any?> by lazy {
        val text = BackendStandIn::class.java.getResource("/seed.json")!!.readText()
        anyAdapter.fromJson(text) as Map<String, Any?>
    }

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                val body = request.body.readUtf8().takeIf { it.isNotBlank() }
                val call = Call(
                    request.method!!,
                    url.encodedPath,
                    url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() },
                    if (body != null && body.trimStart().let { it.startsWith("{") || it.startsWith("[") }) anyAdapter.fromJson(body) else body,
                )
                calls += call
                for (route in routes) {
                    val match = route.path.matchEntire(call.path)
                    if (route.method == call.method && match != null) return route.handle(call, match)
                }
                return error(404, "No route for ${call.method} ${call.path}")
            }
        }
    }

    /** Answers [method] calls whose path matches [path] (a regex over the whole path). */
    fun route(method: String, path: String, handle: (Call, MatchResult) -> MockResponse) {
        routes += Route(method, Regex(path), handle)
    }

    fun start(): BackendStandIn {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty(BACKEND_URL_PROPERTY, server.url("/").toString().removeSuffix("/"))
        return this
    }

    fun shutdown() {
        System.clearProperty(BACKEND_URL_PROPERTY)
        server.shutdown()
    }

    companion object {
        /** Read by the app's API factory in place of its fixed backend hosts. */
        const val BACKEND_URL_PROPERTY = "patient.backend.url"

        private val moshi = Moshi.Builder().build()
        val anyAdapter = moshi.adapter<Any>(Any::class.java)

        fun json(value: Any?, code: Int = 200): MockResponse =
            MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(anyAdapter.serializeNulls().toJson(value))

        fun error(code: Int, message: String): MockResponse =
            json(mapOf("status" to code, "title" to message, "detail" to message), code)
    }
}
