package app.appointments

import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentSchema
import com.calnovex.patient.models.appointment.AppointmentTopicStats

/** A state about one selected appointment: its topic stats and its type's schema. */
abstract class AppointmentsSection(
    appointments: List<Appointment>?,
    schemas: Map<String, AppointmentSchema>?
) : AppointmentsBase(appointments, schemas) {
    /**
     * The other states in this file pass only the list and schemas to AppointmentsBase. The
     * subclasses of this class also carry these three values, any of which may be null. schema is
     * the single schema of the selected appointment's type, while schemas is the whole map keyed
     * by String.
     */
    abstract val topicStats: AppointmentTopicStats?
    abstract val appointment: Appointment?
    abstract val schema: AppointmentSchema?
}

/** The appointment list is being fetched. */
class AppointmentsLoadingState(
    appointments: List<Appointment>?,
    schemas: Map<String, AppointmentSchema>?
) : AppointmentsBase(appointments, schemas)

/** A screen of the list was asked for; [destinationId] names which one. */
class AppointmentsSelectedIndexState(
    appointments: List<Appointment>?,
    schemas: Map<String, AppointmentSchema>?,
    val destinationId: Int
) : AppointmentsBase(appointments, schemas)

/** One (past) appointment chosen for its summary; [stateId] names where it was chosen. */
class AppointmentLoadedState(
    appointments: List<Appointment>?,
    schemas: Map<String, AppointmentSchema>?,
    val appointment: Appointment?,
    val stateId: Int
) : AppointmentsBase(appointments, schemas)

/** The planning was saved: the selected appointment's topics are final. */
class AppointmentStatsLoadingState(
    appointments: List<Appointment>?,
    schemas: Map<String, AppointmentSchema>?,
    override val topicStats: AppointmentTopicStats?,
    override val appointment: Appointment?,
    override val schema: AppointmentSchema?
) : AppointmentsSection(appointments, schemas)

/** The topic stats of the selected appointment are being fetched. */
class IdleState(
    appointments: List<Appointment>?,
    schemas: Map<String, AppointmentSchema>?,
    override val topicStats: AppointmentTopicStats?,
    override val appointment: Appointment?,
    override val schema: AppointmentSchema?
) : AppointmentsSection(appointments, schemas)
