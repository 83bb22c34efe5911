/*
 * Exposes the Android update details taken from the home dashboard as LiveData for observers.
 */
package update.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.DashboardViewModel
import com.calnovex.core.models.AndroidUpdateInfo
import com.calnovex.patient.models.response.HomeDashboard
import com.calnovex.patient.models.response.UpdateInfo

class UpdateInfoViewModel : DashboardViewModel() {
    val updateInfo: MutableLiveData<AndroidUpdateInfo> = MutableLiveData<AndroidUpdateInfo>()

    /**
     * setValue must run on the main thread. A dashboard with no updateInfo sets null, which
     * replaces any earlier value.
     */
    override fun setDashboard(dashboard: HomeDashboard) {
        val dashboardUpdateInfo: UpdateInfo? = dashboard.updateInfo
        updateInfo.setValue(dashboardUpdateInfo?.android)
    }
}
