/*
 * State set after a successful submission, built by the view model with isLoading false.
 */
package app.physicalactivity

import com.calnovex.patient.models.PhysicalActivityQuestion

data class SuccessState(
    val isLoading: Boolean = true,
    override var questions: List<PhysicalActivityQuestion>? = null
) : PhysicalActivityState()
