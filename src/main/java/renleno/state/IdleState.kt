/*
 * Resting view state, with isLoading false by default and the request being built.
 */
package renleno.state

import com.calnovex.patient.models.response.SymptomEvent

data class IdleState(
    val isLoading: Boolean = false,
    val logResponse: SymptomEvent? = null,
    override val requestModel: SymptomEvent? = null
) : ViewState()
