/*
 * View state for a pending or failed save, optionally holding a temperature vital.
 */
package nb

import com.calnovex.patient.models.vitals.BodyTemperatureVital

data class LoadingState(
    val isLoading: Boolean = true,
    val vital: BodyTemperatureVital? = null
) : ViewState()
