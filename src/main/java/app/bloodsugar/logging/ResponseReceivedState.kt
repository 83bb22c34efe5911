/*
 * State holding the vital the server returned after a save.
 */
package app.bloodsugar.logging

import com.calnovex.patient.models.vitals.BloodSugarVital

data class ResponseReceivedState(
    val isLoading: Boolean = false,
    val vital: BloodSugarVital?
) : ViewState()
