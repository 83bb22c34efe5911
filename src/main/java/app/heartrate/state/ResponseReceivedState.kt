/*
 * State after a successful save, holding the vital the API returned.
 */
package app.heartrate.state

import com.calnovex.patient.models.vitals.HeartRateVital

data class ResponseReceivedState(val isLoading: Boolean = false, val vital: HeartRateVital?) : ViewState()
