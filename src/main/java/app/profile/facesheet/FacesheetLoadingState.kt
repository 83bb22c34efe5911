/*
 * Facesheet state while a download runs; timedOut marks a slow one.
 */
package app.profile.facesheet

class FacesheetLoadingState(patientId: String, val timedOut: Boolean = false) : FacesheetState(patientId)
