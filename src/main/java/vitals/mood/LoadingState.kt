/*
 * Loading view state; a failed save posts it with isLoading false.
 */
package vitals.mood

import com.calnovex.patient.models.vitals.MoodVital

data class LoadingState(
    val isLoading: Boolean = true,
    val vital: MoodVital? = null
) : ViewState()
