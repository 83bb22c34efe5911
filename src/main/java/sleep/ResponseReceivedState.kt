/*
 * Final state after a save, carrying the vital the API returned.
 */
package sleep

import com.calnovex.patient.models.vitals.SleepVital

data class ResponseReceivedState(
    override val isEditMode: Boolean,
    val vital: SleepVital?,
) : SleepViewState()
