/*
 * State marking a save in progress; isLoading false ends loading.
 */
package app.bloodsugar.logging

import com.calnovex.patient.models.vitals.BloodSugarVital

data class LoadingState(
    val isLoading: Boolean = true,
    val vital: BloodSugarVital? = null
) : ViewState()
