package app.activity.list

import com.calnovex.patient.activity.meditation.MeditationHomeAdapter.MeditationHomeAdapterItem

/**
 * Loading defaults to false, so only the display list is required.
 */
data class DefaultState (
        override val isLoading: Boolean = false,
        val mindFullnessDisplayData: List<MeditationHomeAdapterItem>
) : ListState()
