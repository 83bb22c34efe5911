/*
 * Stress state posted after the API returns the saved vital.
 */
package brarelix

import com.calnovex.patient.models.vitals.StressVital

data class ResponseReceivedState(
    val isLoading: Boolean = false,
    val vital: StressVital?
) : StressState()
