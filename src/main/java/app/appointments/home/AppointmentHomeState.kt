/*
 * Abstract base type for the states the appointment home view model publishes.
 */
package app.appointments.home

abstract class AppointmentHomeState(private val marker: Any? = null)
