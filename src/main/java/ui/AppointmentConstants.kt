package ui

import com.calnovex.patient.R

/** Values the appointment screens share. */
object AppointmentConstants {
    /** Where an appointment opened by its id, but no longer planned, is shown: its summary. */
    val defaultIndex: Int = R.id.summaryErrorId
}
