/*
 * Common shape of every dashboard screen state: loading flag, dashboard and compliance map.
 */
package app.di

import com.calnovex.patient.models.response.HomeDashboard

sealed class DashboardState{
    abstract val isLoading: Boolean
    abstract val dashboard: HomeDashboard?
    abstract val addedCompliance: Map<String, Any>?
}
