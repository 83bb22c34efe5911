/*
 * Stress-save state emitted while loading, or with isLoading false after failure.
 */
package brarelix

import com.calnovex.patient.models.vitals.StressVital

data class LoadingState(
    val isLoading: Boolean = true,
    val vital: StressVital? = null
) : StressState()
