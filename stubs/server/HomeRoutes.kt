/*
 * Part of the backend stand-in (see BackendStandIn.kt): what the home screen calls. The dashboard
 * is computed from the user's stored events and record (a "dashboard", "menu", "feature" or "update"
 * the record holds wins over the computed one; its "care" plan gives the care share); the doctors,
 * the medication list and the compliance logs of the medication card.
 */
package standin

import standin.BackendStandIn.Companion.error
import standin.BackendStandIn.Companion.json
import standin.BackendStandIn.Companion.list
import standin.UserRoutes.USER
import standin.UserRoutes.events
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID

object HomeRoutes {
    private val defaultMenu = listOf("vital", "symptom", "medication", "learn", "activity", "help", "reach_out")
    private val defaultVitals = listOf("blood_pressure", "body_weight", "heart_rate")

    /** A page of events as the app's EventResponse reads it. */
    private fun page(events: List<Map<String, Any?>>) = mapOf("event" to events, "next" to null)

    /** The user's events typed "<kind>:<key>", newest first, grouped by key. */
    private fun byKey(s: BackendStandIn, id: String, kind: String) = events(s, id, null)
        .filter { (it["type"] as? String)?.startsWith("$kind:") == true }
        .groupBy { (it["type"] as String).removePrefix("$kind:") }

    /**
     * The care share from the user's care plan (its "text", "content" and "goal"s: ref_type, ref_id,
     * total, frequency): each goal's events, of type "<ref_type>:<ref_id>" (a vital's ref_id is its
     * type), tagged with its kind, and how many fall in this week or month.
     */
    private fun care(s: BackendStandIn, id: String, plan: Map<String, Any?>): Map<String, Any?> {
        val today = LocalDate.now(s.clock)
        val goals = plan.list("goal").map { goal ->
            val kind = goal["ref_type"] as String
            val ref = goal["ref_id"] as String
            val type = if (':' in ref) ref else "$kind:$ref"
            val monthly = (goal["frequency"] as String).endsWith("month")
            val since = (if (monthly) today.withDayOfMonth(1) else today.with(DayOfWeek.MONDAY))
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val events = events(s, id, setOf(type)).map {
                val eventId = it["id"] ?: "$type@${UserRoutes.time(it)}"
                mapOf("id" to eventId, "event_type" to kind, "ref_event" to eventId, "requested" to UserRoutes.time(it)) + it
            }
            goal + mapOf("id" to type, "logged" to events.count { UserRoutes.time(it) >= since }) to events
        }
        return mapOf(
            "text" to plan["text"],
            "progress" to goals.map { it.first },
            "content" to (plan["content"] ?: emptyMap<String, Any?>()),
            "event" to goals.flatMap { it.second },
        )
    }

    fun dashboard(s: BackendStandIn, id: String, user: Map<String, Any?>): Map<String, Any?> {
        val content = (s.seed["content"] as? Map<String, Any?>).orEmpty()
        val symptoms = content.list("symptom") + content.list("other_symptom")
        val symptom = byKey(s, id, "symptom").mapNotNull { (key, list) ->
            symptoms.find { it["id"] == key }?.let { key to mapOf("event" to list, "content" to it) }
        }.toMap()
        val questionnaire = byKey(s, id, "questionnaire").mapNotNull { (key, list) ->
            s.seed.list("questionnaires").find { it["id"] == key }?.let { key to mapOf("event" to list, "content" to it) }
        }.toMap()
        val lifestyle = events(s, id, setOf("food", "water", "excretion"))
        val appointments = events(s, id, setOf("appointment"))
        // The new messages: those from the care team that the user has not read (accepted) yet.
        val messages = events(s, id, setOf("message")).filter { it["accepted"] == null && it["sender"] != id }
        val medication = listOf("medication", "compliance", "dose").associateWith { page(events(s, id, setOf(it))) }
        val care = (user["care"] as? Map<String, Any?>)?.let { care(s, id, it) }
        val profile = (user["profile"] as? List<*>)?.firstOrNull()
            ?.let { p -> s.seed.list("profiles").find { it["id"] == p } }
        // The cards: the default set (the vitals card naming the vitals it shows, the care share its
        // sections), and those whose data the user has.
        val cards = user["dashboard"] ?: (listOf("quick_action", "vital", "symptom", "medication", "activity", "learn") +
            listOfNotNull(
                "lifestyle".takeIf { lifestyle.isNotEmpty() },
                "questionnaire".takeIf { questionnaire.isNotEmpty() },
                "appointment".takeIf { appointments.isNotEmpty() },
                "care".takeIf { user["care"] != null },
                "message".takeIf { messages.isNotEmpty() },
            )).map {
                when (it) {
                    "vital" -> mapOf("id" to it, "item" to defaultVitals.map { v -> mapOf("id" to v) })
                    "care" -> mapOf("id" to it, "item" to care?.list("progress").orEmpty().map { g -> g["ref_type"] }.distinct().map { k -> mapOf("id" to k) })
                    else -> mapOf("id" to it)
                }
            }
        return mapOf(
            "exercise" to byKey(s, id, "exercise").mapValues { page(it.value) },
            "vital" to byKey(s, id, "vital").mapValues { page(it.value) },
            "symptom" to symptom,
            "medication" to medication.takeIf { m -> m.values.any { (it["event"] as List<*>).isNotEmpty() } },
            "food" to page(events(s, id, setOf("food"))),
            "water" to page(events(s, id, setOf("water"))),
            "excretion" to page(events(s, id, setOf("excretion"))),
            "message" to page(messages),
            "questionnaire" to questionnaire,
            "care" to care,
            "layout" to mapOf("menu" to (user["menu"] ?: defaultMenu.map { mapOf("id" to it) }), "feature" to (user["feature"] ?: listOf(mapOf("id" to "reach_out", "item" to s.seed.list("reach_out"))))),
            "dashboard" to cards,
            "appointment" to mapOf("upcoming" to page(appointments)).takeIf { appointments.isNotEmpty() },
            "update" to (user["update"] ?: s.seed["update"]),
            "profile" to mapOf("id" to (profile?.get("id") ?: ""), "title" to (profile?.get("title") ?: ""), "type" to "doctor"),
            "profiles" to s.seed.list("profiles"),
        )
    }

    fun install(s: BackendStandIn) {
        s.route("GET", "$USER/dashboard") { _, (id) ->
            val user = s.users[id] ?: return@route error(404, "No such user", "not_found")
            json(dashboard(s, id, user))
        }

        s.route("GET", "$USER/provider") { _, (id) ->
            // The sign-up doctor's provider and those connected since (DataRoutes).
            val providers = listOf(s.users[id]?.get("provider")) + (s.users[id]?.get("providers") as? List<*>).orEmpty()
            json(mapOf("provider" to s.seed.list("doctors").filter { it["provider"] in providers }.map { it - "code" }))
        }

        s.route("GET", "$USER/medication") { _, (id) -> json(mapOf("medication" to events(s, id, setOf("medication")))) }

        // Scheduled ("compliance") and as-needed ("dose") logs: each entry of the posted list is
        // kept as an event of its type.
        s.route("POST", "$USER/compliance") { call, (id) ->
            val logs = call.json.list("compliance").map { entry ->
                entry.toMutableMap().apply {
                    putIfAbsent("type", "compliance")
                    putIfAbsent("id", UUID.randomUUID().toString())
                    putIfAbsent("time", System.currentTimeMillis())
                }
            }
            s.events.getOrPut(id) { mutableListOf() } += logs
            json(mapOf("compliance" to logs))
        }

        s.route("GET", "$USER/compliance") { call, (id) ->
            val start = call.query["start"]?.toLongOrNull() ?: Long.MIN_VALUE
            val end = call.query["end"]?.toLongOrNull() ?: Long.MAX_VALUE
            val logs = events(s, id, setOf(call.query["type"] ?: "compliance")).filter { UserRoutes.time(it) in start..end }
            // Paged like the events: next is the index of the first log of the following page.
            val from = call.query["next"]?.toIntOrNull() ?: 0
            val page = logs.drop(from).take(call.query["limit"]?.toIntOrNull() ?: logs.size)
            json(page(page) + ("next" to (from + page.size).takeIf { it < logs.size }?.toString()))
        }
    }
}
