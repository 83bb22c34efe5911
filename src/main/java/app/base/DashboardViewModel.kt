/*
 * Keeps the latest home dashboard in observable LiveData; setDashboard replaces it, and subclasses
 * may override that.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnovex.patient.models.response.HomeDashboard

abstract class DashboardViewModel : ViewModel() {

    val dashboardData = MutableLiveData<HomeDashboard>()
    open fun setDashboard(dashboard: HomeDashboard) {
        dashboardData.value = dashboard
    }

}
