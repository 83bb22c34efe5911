/*
 * Holds one loading flag, true unless a caller passes false.
 */
package app.activity.list

data class MeditationLoadingState(
    val isLoading: Boolean = true
) : MeditationConstants()
