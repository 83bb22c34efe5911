/*
 * Part of the backend stand-in (see BackendStandIn.kt): a signed-in user's own data. The user
 * record, the events the app logs (GET by type, paged by an opaque `next`), and the content the
 * user's doctor provides, all answered from what is held in memory and the seed.
 */
package standin

import standin.BackendStandIn.Companion.error
import standin.BackendStandIn.Companion.json
import standin.BackendStandIn.Companion.list
import java.util.UUID

object UserRoutes {
    const val USER = "/user/([^/]+)"

    /** The user record behind a new account: name split as given and family name, its doctor's profile. */
    fun createUser(s: BackendStandIn, account: BackendStandIn.Account) {
        val doctor = s.seed.list("doctors").find { it["code"] == account.code }
        val names = account.name.trim().split(Regex("\\s+"), limit = 2)
        s.users[account.userId] = mutableMapOf(
            "email" to account.email, "name" to account.name,
            "given_name" to names.first(), "family_name" to names.getOrNull(1),
            "profile" to listOfNotNull(doctor?.get("profile")), "provider" to doctor?.get("provider"),
        )
    }

    /** When an event happened: its "time", or for messages its "created". */
    fun time(event: Map<String, Any?>) = ((event["time"] ?: event["created"]) as? Number)?.toLong() ?: 0L

    /**
     * The user's events of the given types (all when null), newest first; a type such as "vital" also asks for each "vital:..." type.
     * Deleted (archived) events are left out, except medications, which the app lists as past by their archived date.
     */
    fun events(s: BackendStandIn, userId: String, types: Collection<String>?): List<Map<String, Any?>> =
        s.events[userId].orEmpty().filter { types == null || it["type"] in types || types.any { t -> "${it["type"]}".startsWith("$t:") } }
            .filter { it["archived"] == null || it["type"] == "medication" }.sortedByDescending(::time)

    fun install(s: BackendStandIn) {
        s.route("GET", USER) { call, (id) ->
            val user = s.users[id] ?: return@route error(404, "No such user", "not_found")
            val last = call.query["last_event"]
            if (last == null) return@route json(user)
            // The newest event of each asked type (each "vital:..." type for "vital"), keyed by type.
            json(mapOf("last_event" to events(s, id, last.split(",")).groupBy { it["type"] }.mapValues { it.value.first() }))
        }

        s.route("PATCH", USER) { call, (id) ->
            val user = s.users[id] ?: return@route error(404, "No such user", "not_found")
            user.putAll(call.json)
            json(user)
        }

        // Appointments, checklists, symptoms and questionnaires are events typed "<topic>:<kind>"; asked by topic,
        // the list (appointments oldest first) carries the seed content of their kinds: the appointment topic schema, the checklist templates, symptoms and questionnaires the page names.
        s.route("GET", "$USER/event") { call, (id) ->
            val types = call.query["type"]?.split(",")
            val topic = types?.singleOrNull()?.takeIf { it in setOf("appointment", "checklist", "symptom", "questionnaire") }
            val start = call.query["start"]?.toLongOrNull() ?: Long.MIN_VALUE
            val end = call.query["end"]?.toLongOrNull() ?: Long.MAX_VALUE
            val matching = events(s, id, types).let { if (topic == "appointment") it.reversed() else it }
                .filter { time(it) in start..end }
            val from = call.query["next"]?.toIntOrNull() ?: 0
            val limit = call.query["limit"]?.toIntOrNull() ?: matching.size
            val page = matching.drop(from).take(limit)
            val next = (from + page.size).takeIf { it < matching.size }?.toString()
            val answer = mapOf("event" to page, "next" to next)
            val onPage = page.map { (it["type"] as String).substringAfter(':') }.toSet()
            fun named(kinds: List<Map<String, Any?>>) = kinds.associateBy { it["id"] as String }.filterKeys { it in onPage }
            json(when (topic) {
                "appointment" -> answer + ("content" to mapOf("appointment" to s.seed["appointment_schema"]))
                "checklist" -> answer + ("content" to mapOf("checklist" to named(s.seed.list("checklist"))))
                "symptom" -> answer + ("content" to mapOf("symptom" to named((s.seed["content"] as Map<String, Any?>).list("symptom"))))
                "questionnaire" -> answer + ("content" to mapOf("questionnaire" to named(s.seed.list("questionnaires"))))
                else -> answer
            })
        }

        s.route("POST", "$USER/event") { call, (id) ->
            val event = call.json.toMutableMap()
            event.putIfAbsent("id", UUID.randomUUID().toString())
            if (event["created"] == null) event.putIfAbsent("time", System.currentTimeMillis())
            s.events.getOrPut(id) { mutableListOf() } += event
            json(event)
        }

        s.route("PATCH", "$USER/event/([^/]+)") { call, (id, eventId) ->
            val event = s.events[id]?.find { it["id"] == eventId } ?: return@route error(404, "No such event", "not_found")
            event.putAll(call.json)
            json(event)
        }

        // A delete archives the event and answers with it.
        s.route("DELETE", "$USER/event/([^/]+)") { _, (id, eventId) ->
            val event = s.events[id]?.find { it["id"] == eventId } ?: return@route error(404, "No such event", "not_found")
            event["archived"] = true
            json(event)
        }

        s.route("GET", "$USER/content") { _, (id) ->
            // The doctors of every provider the user is connected to: the sign-up one, then those added.
            val providers = listOf(s.users[id]?.get("provider")) + (s.users[id]?.get("providers") as? List<*>).orEmpty()
            val doctors = s.seed.list("doctors").filter { it["provider"] in providers }
            val content = (s.seed["content"] as? Map<String, Any?>).orEmpty()
            json(
                content + mapOf(
                    "providers" to doctors.map {
                        mapOf("profile" to listOf(it["profile"]), "specialization" to it["specialization"], "name" to it["name"], "image" to it["image"], "provider" to it["provider"])
                    },
                    "profiles" to s.seed.list("profiles"),
                )
            )
        }

        s.route("GET", "$USER/help") { _, _ -> json(mapOf("help" to s.seed.list("help"))) }

        // A ticket is the user's own message in the inbox: sent now, by the user, to the provider it names or the user's own.
        s.route("POST", "$USER/(support|ticket)") { call, (id, kind) ->
            val sent = if (kind == "support") mapOf("type" to kind) else
                mapOf("type" to "message", "created" to System.currentTimeMillis(), "sender" to id, "provider" to (call.json["provider"] ?: s.users[id]?.get("provider")))
            s.events.getOrPut(id) { mutableListOf() } += (call.json + mapOf("id" to UUID.randomUUID().toString()) + sent).toMutableMap()
            json(emptyMap<String, Any>())
        }

        s.route("GET", "$USER/meeting") { _, (id) ->
            val meeting = events(s, id, setOf("meeting")).firstOrNull() ?: return@route error(404, "No meeting", "not_found")
            json(meeting["meeting"])
        }
    }
}
