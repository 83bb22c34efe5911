/*
 * View state posted when validation fails or the repository call throws; it keeps the request
 * model.
 */
package renleno.state

import com.calnovex.patient.models.response.SymptomEvent

data class LogFailedState(
    val isLoading: Boolean = false,
    val logResponse: SymptomEvent? = null,
    override val requestModel: SymptomEvent? = null
) : ViewState()
