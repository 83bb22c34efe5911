package app.appointments

import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentSchema
import com.calnovex.patient.models.appointment.AppointmentTopicStats

import modules.AppointmentModule

/**
 * The section list and schemas go to the base; the single appointment, schema and topic stats
 * override members declared in the section base.
 */
class AppointmentModulesSection(
    ap_section: List<Appointment>?,
    sec_schemas: Map<String, AppointmentSchema>?,
    override val topic_st: AppointmentTopicStats?,
    override val ap: Appointment?,
    override val sc: AppointmentSchema?,
    val appointmentModules: List<AppointmentModule>,
    val tu: String? = null

): AppointmentsSection(ap_section, sec_schemas) {

}
