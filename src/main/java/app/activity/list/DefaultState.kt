/*
 * Holds the home items to display, plus a loading flag that defaults to false.
 */
package app.activity.list

import com.calnovex.patient.activity.meditation.MeditationViewModel.MeditationHomeAdapterItem
import app.activity.list.MeditationConstants as ListState

data class DefaultState (
        val isLoading: Boolean = false,
        val mindFullnessDisplayData: List<MeditationHomeAdapterItem>
) : ListState()
