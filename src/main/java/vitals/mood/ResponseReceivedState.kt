/*
 * View state carrying the MoodVital the server returned after saving.
 */
package vitals.mood

import com.calnovex.patient.models.vitals.MoodVital

data class ResponseReceivedState(
    val isLoading: Boolean = false,
    val vital: MoodVital?,
) : ViewState()
