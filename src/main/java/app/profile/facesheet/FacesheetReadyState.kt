/*
 * Facesheet state holding the finished PDF file for a patient.
 */
package app.profile.facesheet

import java.io.File

class FacesheetReadyState(val file: File, patientId: String) : FacesheetState(patientId)
