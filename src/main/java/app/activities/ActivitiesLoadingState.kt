/*
 * Loading state of the activities screen, with isLoading defaulting to true and no dashboard.
 */
package app.activities

import com.calnovex.patient.models.activities.ActivityContentResponse

internal data class ActivitiesLoadingState(
    val isLoading: Boolean = true,
    override val dashboard: ActivityContentResponse? = null
) : ActivitiesState()
