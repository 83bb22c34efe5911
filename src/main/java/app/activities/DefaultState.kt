/*
 * Loaded state holding the dashboard, with isLoading defaulting to false.
 */
package app.activities

import com.calnovex.patient.models.activities.ActivityContentResponse

internal data class DefaultState(
    val isLoading: Boolean = false,
    override val dashboard: ActivityContentResponse?
): ActivitiesState()
