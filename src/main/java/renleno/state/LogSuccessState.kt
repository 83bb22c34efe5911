/*
 * View state posted after the repository call returns, holding its response and the request model.
 */
package renleno.state

import com.calnovex.patient.models.response.SymptomEvent

data class LogSuccessState(
    val isLoading: Boolean = false,
    val logResponse: SymptomEvent? = null,
    override val requestModel: SymptomEvent? = null
) : ViewState()
