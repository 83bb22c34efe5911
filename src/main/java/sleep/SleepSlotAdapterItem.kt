package sleep

import calendar.WeekDates
import com.calnovex.patient.models.vitals.SleepDetailSlot

/** One time slot of the slot picker and whether the user picked it. */
data class SleepSlotAdapterItem(val sleepSlot: SleepDetailSlot, var isChecked: Boolean) {
    /**
     * The range text comes from the slot; dateUtils decides its format.
     */
    fun formatTime(dateUtils: WeekDates) = sleepSlot.formatRange(dateUtils)
}
