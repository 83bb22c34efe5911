/*
 * Models one topic section of appointments with an optional count, null by default.
 */
package app.appointments

import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentSchema
import com.calnovex.patient.models.appointment.AppointmentTopicStats

/**
 * The appointment list and schema map go to AppointmentsSection, while topicStats, appointment and
 * schema are overridden here and may be null.
 */
class AppointmentTopicSection(
    appoi_topic_section: List<Appointment>?,
    schemas_topic_sec: Map<String, AppointmentSchema>?,
    override val topicStats: AppointmentTopicStats?,
    override val appointment: Appointment?,
    override val schema: AppointmentSchema?,
    val count: Int? = null
): AppointmentsSection(appoi_topic_section, schemas_topic_sec) {

}
