/*
 * Base type for events that change the doctor list.
 */
package app.doctors.list

sealed class DoctorListEvent
