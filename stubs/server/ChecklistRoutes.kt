/*
 * Part of the backend stand-in (see BackendStandIn.kt): checklists. A checklist is an event typed
 * "checklist:<template id>"; the list of them (GET events of type "checklist") carries the
 * templates it names, from the seed's "checklist" list, under content.checklist. Installed before
 * UserRoutes, so this route answers every event list: other types are paged as UserRoutes pages them.
 * Marking a checklist opened and saving its tasks are the generic event PATCH.
 */
package standin

import standin.BackendStandIn.Companion.json
import standin.BackendStandIn.Companion.list
import standin.UserRoutes.USER
import standin.UserRoutes.events
import standin.UserRoutes.time

object ChecklistRoutes {
    fun install(s: BackendStandIn) {
        s.route("GET", "$USER/event") { call, (id) ->
            val types = call.query["type"]?.split(",")
            val checklists = types == listOf("checklist")
            val start = call.query["start"]?.toLongOrNull() ?: Long.MIN_VALUE
            val end = call.query["end"]?.toLongOrNull() ?: Long.MAX_VALUE
            val matching = (if (checklists) events(s, id, null).filter { (it["type"] as String).startsWith("checklist:") } else events(s, id, types))
                .filter { time(it) in start..end }
            val from = call.query["next"]?.toIntOrNull() ?: 0
            val limit = call.query["limit"]?.toIntOrNull() ?: matching.size
            val page = matching.drop(from).take(limit)
            val next = (from + page.size).takeIf { it < matching.size }?.toString()
            if (!checklists) return@route json(mapOf("event" to page, "next" to next))
            val templates = s.seed.list("checklist").associateBy { it["id"] as String }
            val used = page.map { (it["type"] as String).substringAfter(':') }.distinct()
            json(mapOf("event" to page, "content" to mapOf("checklist" to used.mapNotNull { key -> templates[key]?.let { key to it } }.toMap()), "next" to next))
        }
    }
}
