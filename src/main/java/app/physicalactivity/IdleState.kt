/*
 * Idle state whose isLoading defaults to false and questions to null.
 */
package app.physicalactivity

import com.calnovex.patient.models.PhysicalActivityQuestion

data class IdleState(val isLoading: Boolean = false, override var questions: List<PhysicalActivityQuestion>? =null) : PhysicalActivityState()
