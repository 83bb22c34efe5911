/*
 * Loading state; by default it is loading and has no vital yet.
 */
package app.heartrate.state

import com.calnovex.patient.models.vitals.HeartRateVital

data class LoadingState(val isLoading: Boolean = true,
                        val vital: HeartRateVital? = null) : ViewState()
