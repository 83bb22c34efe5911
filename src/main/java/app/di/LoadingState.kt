/*
 * Dashboard state holding only the three shared DashboardState fields, nothing more.
 */
package app.di

import com.calnovex.patient.models.response.HomeDashboard

data class LoadingState(
    override val isLoading: Boolean,
    override val dashboard: HomeDashboard?,
    override val addedCompliance: Map<String, Any>?
) :
    DashboardState()
