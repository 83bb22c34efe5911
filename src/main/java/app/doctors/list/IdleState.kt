package app.doctors.list

/** The doctor list is being (re)loaded. */
object IdleState : DoctorListEvent()
