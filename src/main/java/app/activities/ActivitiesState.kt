/*
 * Closed set of activities screen states, each of which may carry a dashboard.
 */
package app.activities

import com.calnovex.patient.models.activities.ActivityContentResponse

sealed class ActivitiesState {
    abstract val dashboard: ActivityContentResponse?
}
