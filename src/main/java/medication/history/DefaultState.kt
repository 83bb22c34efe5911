package medication.history

import app.adherence.AdherenceData

/** State indicating there is either no more history or not currently loading history */
data class DefaultState(
    val isLoading: Boolean = false,
    val data: List<AdherenceData>?,
    override val next: String?,
) : ScheduleState()
