package medication.history

import app.adherence.AdherenceData

/** State indicating medication history is being pulled */
data class LoadingState(
    val isLoading: Boolean = true,
    val data: List<AdherenceData>? = null,
    override val next: String?,
) : ScheduleState()
