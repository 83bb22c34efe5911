/*
 * Loading state whose isLoading defaults to true and questions to null.
 */
package app.physicalactivity

import com.calnovex.patient.models.PhysicalActivityQuestion

data class LoadingState(val isLoading: Boolean = true, override var questions: List<PhysicalActivityQuestion>? =null) : PhysicalActivityState()
