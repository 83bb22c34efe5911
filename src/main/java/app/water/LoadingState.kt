/*
 * View state with loading on and eight empty glasses by default.
 */
package app.water

data class LoadingState(
    val isLoading: Boolean = true,
    var emptyGlasses: Int = 8,
    var currentIntake: Int = 0
) : ViewState()
