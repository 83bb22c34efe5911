/*
 * Dashboard state with loaded dashboard data, plus first-run flag, update priority and optional
 * update and title text, defaulting to empty values.
 */
package app.di

import com.calnovex.core.models.UpdatePriority
import com.calnovex.patient.models.response.HomeDashboard

data class IdleState(
    override val isLoading: Boolean,
    override val dashboard: HomeDashboard?,
    override val addedCompliance: Map<String, Any>?,
    val isFirstTime: Boolean = false,
    val updatePriority: UpdatePriority = UpdatePriority.NONE,
    val updateInfo: String? = null,
    val titleInfo : String? = null
) :
    DashboardState()
