/*
 * State carrying the upcoming appointments that the view model found.
 */
package app.appointments.home

import com.calnovex.patient.models.appointment.Appointment

class AppointmentsLoaded(val appointments: List<Appointment>) : AppointmentHomeState()
