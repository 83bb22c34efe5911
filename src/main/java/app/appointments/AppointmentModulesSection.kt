/*
 * Models one section of appointments that also carries a list of modules and an optional label,
 * null by default.
 */
package app.appointments

import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentSchema
import com.calnovex.patient.models.appointment.AppointmentTopicStats

import modules.AppointmentModule

/**
 * The appointment list and schema map go to AppointmentsSection, while topicStats, appointment and
 * schema are overridden here and each may be null.
 */
class AppointmentModulesSection(
    ap_section: List<Appointment>?,
    sec_schemas: Map<String, AppointmentSchema>?,
    override val topicStats: AppointmentTopicStats?,
    override val appointment: Appointment?,
    override val schema: AppointmentSchema?,
    val modules: List<AppointmentModule>,
    val label: String? = null

): AppointmentsSection(ap_section, sec_schemas) {

}
