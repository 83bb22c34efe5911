/*
 * Facesheet state posted when downloading or writing a patient's PDF fails.
 */
package app.profile.facesheet

class FacesheetErrorState(patientId: String) : FacesheetState(patientId)
