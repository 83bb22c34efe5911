package appointments

/** The appointment screens' names for the shared states of app.appointments. */
typealias AppointmentDetailsState = app.appointments.AppointmentStatsLoadingState
/**
 * Aliases add no type: each name is the aliased class itself.
 */
typealias AppointmentErrorState = app.appointments.AppointmentsSelectedIndexState
typealias Loading = app.appointments.IdleState
