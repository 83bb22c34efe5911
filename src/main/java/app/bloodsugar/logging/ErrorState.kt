/*
 * Screen state carrying a failed validation code, with an optional rejected vital.
 */
package app.bloodsugar.logging

import com.calnovex.patient.models.vitals.BloodSugarVital

data class ErrorState(
    val isLoading: Boolean = false,
    val vital: BloodSugarVital? = null,
    val errorCode: BloodSugarVital.ValidationError
) : ViewState()
