package app.appointments.home

/**
 * Screen states for the appointments home; NoneToken is the reset state set before each load.
 */
sealed class AppointmentHomeState
