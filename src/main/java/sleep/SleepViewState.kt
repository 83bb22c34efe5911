package sleep

import com.calnovex.patient.models.vitals.HabitType
import com.calnovex.patient.models.vitals.SleepDetailSlot

/** State of the sleep log screen; each state knows whether an existing entry is being edited. */
sealed class SleepViewState {
    /**
     * Every state carries this, loading included, so the screen keeps edit or create mode while
     * the entry is sent.
     */
    abstract val isEditMode: Boolean
}

/**
 * The entry being filled in: the night from [startTime] to [endTime], logged at [time], with its
 * quality and the habit slots of the night. [vitalEventId] is the edited entry's id.
 */
data class SleepDraftState(
    override val isEditMode: Boolean,
    var time: Long,
    var startTime: Long,
    var endTime: Long,
    var quality: Int?,
    val sleepDetail: MutableMap<HabitType, List<SleepDetailSlot>>?,
    val tags: List<String>?,
    val vitalEventId: String?,
) : SleepViewState()

/** The entry is being sent. */
data class LoadingState(override val isEditMode: Boolean) : SleepViewState()
