/*
 * Part of the backend stand-in (see BackendStandIn.kt): the symptom history. A symptom event is
 * typed "symptom:<symptom id>"; asking for type "symptom" lists them all, newest first, paged by
 * "next", with the seed content of the symptoms on the page. Installed before UserRoutes, so it
 * answers every event list: the other types as UserRoutes does.
 */
package standin

import standin.BackendStandIn.Companion.json
import standin.BackendStandIn.Companion.list
import standin.UserRoutes.USER
import standin.UserRoutes.events
import standin.UserRoutes.time

object SymptomRoutes {
    fun install(s: BackendStandIn) {
        s.route("GET", "$USER/event") { call, (id) ->
            val type = call.query["type"]
            val start = call.query["start"]?.toLongOrNull() ?: Long.MIN_VALUE
            val end = call.query["end"]?.toLongOrNull() ?: Long.MAX_VALUE
            val matching = (if (type == "symptom") events(s, id, null).filter { (it["type"] as? String)?.startsWith("symptom:") == true }
                else events(s, id, type?.split(","))).filter { time(it) in start..end }
            val from = call.query["next"]?.toIntOrNull() ?: 0
            val page = matching.drop(from).take(call.query["limit"]?.toIntOrNull() ?: matching.size)
            val next = (from + page.size).takeIf { it < matching.size }?.toString()
            if (type != "symptom") return@route json(mapOf("event" to page, "next" to next))
            val content = (s.seed["content"] as Map<String, Any?>).list("symptom").associateBy { it["id"] }
            val onPage = page.map { (it["type"] as String).substringAfter(':') }.toSet()
            json(mapOf("event" to page, "next" to next, "content" to mapOf("symptom" to content.filterKeys { it in onPage })))
        }
    }
}
