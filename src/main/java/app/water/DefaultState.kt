/*
 * Screen state holding glass counts, intake, date, enabled flags and a SaveButton state, starting
 * with eight empty glasses.
 */
package app.water

import com.calnovex.core.view.SaveButton

data class DefaultState(
    val isLoading: Boolean = false,
    var emptyGlasses: Int = 8,
    var currentIntake: Int = 0,
    var date: Long,
    var reset: Boolean = false,
    val isAddEnabled: Boolean = false,
    val isSaveEnabled: Boolean = false,
    val userSelection: Int = -1,
    val state: SaveButton.ButtonState = SaveButton.ButtonState.DISABLED
) : ViewState()
