/*
 * Blood-pressure screen state holding the vital returned after saving.
 */
package app.bloodpressure

import com.calnovex.patient.models.vitals.BloodPressureVital

data class ResponseReceivedState(val isLoading: Boolean = false, val vital: BloodPressureVital?) : BloodPressureState()
