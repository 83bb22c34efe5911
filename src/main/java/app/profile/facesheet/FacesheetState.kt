/*
 * Closed set of facesheet states, each carrying the patient id it concerns.
 */
package app.profile.facesheet

sealed class FacesheetState(val patientId: String)
