/*
 * View state carrying the vital returned by the save, with loading off.
 */
package nb

import com.calnovex.patient.models.vitals.BodyTemperatureVital

data class ResponseReceivedState(
    val isLoading: Boolean = false,
    val vital: BodyTemperatureVital?
) : ViewState()
