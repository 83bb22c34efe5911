/*
 * Exposes the dashboard's next appointment as LiveData, recomputed each time setDashboard receives
 * a HomeDashboard.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.base.DashboardViewModel
import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.response.HomeDashboard

class DashboardAppointmentViewModel : DashboardViewModel() {
    val appointment = MutableLiveData<Appointment?>()

    override fun setDashboard(dashboard: HomeDashboard) {
        // Only the first entry of the values is used, and a null anywhere along the chain sets the
        // value to null instead of throwing.
        appointment.value = dashboard.appointment
                ?.values?.firstOrNull()?.appointments
                ?.let { Appointment.findNextAppointment(it) }
    }
}
