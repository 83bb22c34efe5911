/*
 * View state posted while a save or patch is running, with isLoading true by default.
 */
package renleno.state

import com.calnovex.patient.models.response.SymptomEvent

data class LoadingState(
    val isLoading: Boolean = true,
    val logResponse: SymptomEvent? = null,
    override val requestModel: SymptomEvent? = null
) : ViewState()
