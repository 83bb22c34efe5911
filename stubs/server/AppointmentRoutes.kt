/*
 * Part of the backend stand-in (see BackendStandIn.kt): the event list as the appointment screens
 * read it. The app asks for type "appointment"; that answer holds the user's events typed
 * "appointment" or "appointment:<type>", oldest first, with the topic schema of each appointment
 * type (seed "appointment_schema"), which lists the questions the patient can choose from. The app
 * calls the same path for its other events, so this route answers those as UserRoutes' event list
 * does; it is installed first, so it is the one that answers.
 */
package standin

import standin.BackendStandIn.Companion.json
import standin.UserRoutes.USER
import standin.UserRoutes.events
import standin.UserRoutes.time

object AppointmentRoutes {
    fun install(s: BackendStandIn) {
        s.route("GET", "$USER/event") { call, (id) ->
            val types = call.query["type"]?.split(",")
            val appointments = types == listOf("appointment")
            val start = call.query["start"]?.toLongOrNull() ?: Long.MIN_VALUE
            val end = call.query["end"]?.toLongOrNull() ?: Long.MAX_VALUE
            val matching = if (appointments) {
                s.events[id].orEmpty().filter { (it["type"] as? String)?.substringBefore(':') == "appointment" }.sortedBy(::time)
            } else {
                events(s, id, types)
            }.filter { time(it) in start..end }
            val from = call.query["next"]?.toIntOrNull() ?: 0
            val limit = call.query["limit"]?.toIntOrNull() ?: matching.size
            val page = matching.drop(from).take(limit)
            val next = (from + page.size).takeIf { it < matching.size }?.toString()
            val answer = mapOf("event" to page, "next" to next)
            json(if (appointments) answer + ("content" to mapOf("appointment" to s.seed["appointment_schema"])) else answer)
        }
    }
}
