package app.bowel.state

import com.calnovex.patient.models.bowel.BristolStoolType
import com.calnovex.patient.models.bowel.StoolColor

/** A state of the record-bowel screen. */
abstract class BowelRecordState {
    abstract val isLoading: Boolean
}

/** The record being saved. */
data class BowelRecordLoading(override val isLoading: Boolean = true) : BowelRecordState()

/** The choices so far; the record can be sent once a type and a colour are chosen. */
data class BowelRecordLoaded(
    override val isLoading: Boolean = false,
    val type: BristolStoolType? = null,
    val color: StoolColor? = null,
) : BowelRecordState() {
    /**
     * This is computed on each read from type and color, so copy() never carries a stale value.
     */
    val submitEnabled: Boolean get() = type != null && color != null
}
