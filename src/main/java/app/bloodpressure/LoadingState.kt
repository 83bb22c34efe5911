/*
 * Blood-pressure screen state while saving, or after a failure with isLoading false.
 */
package app.bloodpressure

import com.calnovex.patient.models.vitals.BloodPressureVital

data class LoadingState(val isLoading: Boolean = true, val vital: BloodPressureVital? = null) : BloodPressureState()
