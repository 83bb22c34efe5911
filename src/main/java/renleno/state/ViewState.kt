/*
 * Sealed base for view states, each with a request model and paging flags.
 */
package renleno.state

import com.calnovex.patient.models.response.SymptomEvent

sealed class ViewState {
    abstract val requestModel: SymptomEvent?
    var transferableState = TransferableState()
}
