/*
 * Part of the backend stand-in (see BackendStandIn.kt): the rest of what the app's API calls. The
 * medication list's changes, food search (seed "food"), an appointment's summary computed from the
 * events logged up to it, password change, connecting another doctor (invite code, then the
 * confirmation token that would come by email, kept here on the user record), the patient's
 * document, and file uploads: a signed form for a new key, the form post (S3's part) that stores
 * the file, and the stored file at its public URL.
 */
package standin

import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import standin.BackendStandIn.Companion.BACKEND_URL_PROPERTY
import standin.BackendStandIn.Companion.error
import standin.BackendStandIn.Companion.json
import standin.BackendStandIn.Companion.list
import standin.UserRoutes.USER
import standin.UserRoutes.events
import java.util.UUID

object DataRoutes {
    /** The path of the app's form upload URL, where files are posted and served. */
    private const val FORM = "/files.example"

    fun install(s: BackendStandIn) {
        fun store(id: String, event: Map<String, Any?>) = event.toMutableMap().also {
            it.putIfAbsent("id", UUID.randomUUID().toString())
            s.events.getOrPut(id) { mutableListOf() } += it
        }
        fun find(id: String, eventId: String?, type: String) = s.events[id]?.find { it["id"] == eventId && it["type"] == type }
        fun doctor(key: String, value: Any?) = s.seed.list("doctors").find { it[key] == value }

        // Medication, kept as events typed "medication" (HomeRoutes lists them).
        s.route("POST", "$USER/medication") { call, (id) -> json(store(id, call.json + ("type" to "medication"))) }

        s.route("PATCH", "$USER/medication/([^/]+)") { call, (id, medicationId) ->
            val medication = find(id, medicationId, "medication") ?: return@route error(404, "No such medication", "not_found")
            medication.putAll(call.json)
            json(medication)
        }

        // A delete archives the medication (when, as the app reads it) and answers with it.
        s.route("DELETE", "$USER/medication/([^/]+)") { _, (id, medicationId) ->
            val medication = find(id, medicationId, "medication") ?: return@route error(404, "No such medication", "not_found")
            medication["archived"] = System.currentTimeMillis()
            json(medication)
        }

        s.route("GET", "/search/food") { call, _ ->
            val query = call.query["q"].orEmpty().trim().lowercase()
            json(s.seed.list("food").filter { (it["description"] as String).lowercase().contains(query) })
        }

        s.route("GET", "$USER/appointment") { call, (id) ->
            val appointment = find(id, call.query["id"], "appointment") ?: return@route error(404, "No such appointment", "not_found")
            val until = UserRoutes.time(appointment)
            val logged = events(s, id, null).filter { UserRoutes.time(it) <= until }
            // Events typed "<topic>" or "<topic>:<key>", counted per key for the module topics.
            fun of(topic: String) = logged.filter { (it["type"] as? String)?.substringBefore(':') == topic }
            fun count(topic: String) = mapOf("count" to of(topic).size)
            fun module(topic: String) = count(topic) + ("event" to of(topic).groupBy { (it["type"] as String).substringAfter(':', it["name"] as? String ?: topic) }
                .mapValues { (key, list) -> mapOf("count" to list.size, "title" to key, "name" to key) })
            fun average(values: List<Any?>) = values.filterIsInstance<Number>().map { it.toDouble() }.takeIf { it.isNotEmpty() }?.average()
            val calories = of("food").map { food -> (food["nutrient"] as? List<Map<String, Any?>>)?.find { (it["id"] as? Number)?.toInt() == 1008 }?.get("value") }
            json(mapOf("summary" to mapOf(
                "activity" to module("activity"), "exercise" to module("exercise"), "symptom" to module("symptom"), "vital" to module("vital"),
                "mindfulness" to count("mindfulness"), "excretion" to count("excretion"), "walk" to count("walk"),
                "food" to count("food") + ("average" to mapOf("calories" to average(calories))),
                "water" to count("water") + ("average" to (average(of("water").map { it["value"] }) ?: 0.0)),
                "medication" to mapOf("event" to events(s, id, setOf("medication")).associateBy { it["id"] }),
            )))
        }

        s.route("POST", "/change/password") { call, _ ->
            val account = s.accounts.values.find { it.userId == call.userId } ?: return@route error(404, "No such account", "not_found")
            if (account.password != call.string("password")) return@route error(400, "The current password is not correct", "invalid_password")
            account.password = call.string("new_password")
            json(mapOf("code" to "password_changed", "status" to 200, "changed" to true))
        }

        s.route("POST", "/join/connect") { call, _ ->
            val doctor = doctor("code", call.string("code")) ?: return@route error(404, "No doctor has this invite code", "InvalidCode")
            s.users[call.userId]?.set("connect", mapOf("provider" to doctor["provider"], "token" to UUID.randomUUID().toString()))
            json(mapOf("doctor" to doctor - "code"))
        }

        s.route("POST", "/auth/verify/connect") { call, _ ->
            val user = s.users[call.userId] ?: return@route error(404, "No such user", "not_found")
            val pending = user["connect"] as? Map<*, *>
            if (pending == null || pending["provider"] != call.string("provider") || pending["token"] != call.string("confirmation_token")) {
                return@route error(400, "This confirmation link is not valid", "invalid_token")
            }
            val doctor = doctor("provider", pending["provider"])!!
            user.remove("connect")
            user["providers"] = (user["providers"] as? List<*>).orEmpty() + doctor["provider"]
            user["profile"] = (user["profile"] as? List<*>).orEmpty() + doctor["profile"]
            json(mapOf("doctor" to doctor - "code"))
        }

        s.route("GET", "/document/patient/([^/]+)") { _, (id) ->
            val user = s.users[id] ?: return@route error(404, "No such user", "not_found")
            MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(pdf("Facesheet: ${user["name"]}")))
        }

        // A signed form for one new key in the user's folder; the post must carry its policy and signature.
        s.route("GET", "$USER/upload") { call, (id) ->
            val key = "$id/${UUID.randomUUID()}.${call.query["type"]}"
            // Unlike an S3 POST policy, which is base64 JSON holding an expiration and a
            // conditions list that S3 enforces, this policy holds only the key and acl, and
            // nothing checks it beyond comparing it with the copy the form post carries.
            val policy = "{\"key\":\"$key\",\"acl\":\"private\"}".encodeUtf8().base64()
            // The signature here is the plain SHA-256 hex of the policy text, whereas S3's
            // AWS4-HMAC-SHA256 form signature is an HMAC of the policy under a key derived from
            // the secret key, date, region and service.
            val upload = store(id, mapOf("type" to "upload", "key" to key, "policy" to policy, "signature" to policy.encodeUtf8().sha256().hex()))
            val now = System.currentTimeMillis()
            json(mapOf(
                "public" to System.getProperty(BACKEND_URL_PROPERTY) + "$FORM/$key", "key" to key, "acl" to "private",
                "policy" to policy, "signature" to upload["signature"], "algorithm" to "AWS4-HMAC-SHA256",
                "credential" to "standin/s3/aws4_request", "security" to "standin", "date" to now.toString(), "server_time" to now,
            ))
        }

        // The form post: its fields, then the file, stored on the upload it was signed for.
        s.route("POST", FORM, open = true) { call, _ ->
            val body = Buffer().write(call.raw)
            val fields = mutableMapOf<String, Any>()
            MultipartReader(body, body.peek().readUtf8LineStrict().removePrefix("--")).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val name = Regex("name=\"([^\"]*)\"").find(part.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1) ?: continue
                    fields[name] = if (name == "file") part.body.readByteArray() else part.body.readUtf8()
                }
            }
            val upload = s.events.values.flatten().find { it["type"] == "upload" && it["key"] == fields["key"] }
            if (upload == null || upload["policy"] != fields["Policy"] || upload["signature"] != fields["X-Amz-Signature"] || fields["file"] == null) {
                return@route error(403, "The upload form is not valid", "access_denied")
            }
            upload["file"] = fields["file"]
            upload["content_type"] = fields["Content-Type"]
            MockResponse().setResponseCode(204)
        }

        s.route("GET", "$FORM/(.+)", open = true) { _, (key) ->
            val upload = s.events.values.flatten().find { it["type"] == "upload" && it["key"] == key && it["file"] != null }
                ?: return@route error(404, "No such file", "not_found")
            MockResponse().setHeader("Content-Type", upload["content_type"] ?: "application/octet-stream").setBody(Buffer().write(upload["file"] as ByteArray))
        }
    }

    /** A one-page PDF that shows [text]. */
    private fun pdf(text: String): ByteArray {
        val content = "BT /F1 18 Tf 72 720 Td (${text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
