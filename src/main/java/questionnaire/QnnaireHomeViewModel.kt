/*
 * Extends the dashboard view model so each dashboard it is given also republishes its
 * questionnaire map through depress.
 */
package questionnaire

import androidx.lifecycle.MutableLiveData
import app.base.DashboardViewModel
import com.calnovex.models.questionnaire.QuestionnaireHomeDashboardData
import com.calnovex.patient.models.response.HomeDashboard

/** The questionnaire card's data: the dashboard's questionnaires, each with its events. */
class QnnaireHomeViewModel : DashboardViewModel() {
    val depress = MutableLiveData<QnnaireHomeData>()

    override fun setDashboard(dashboard: HomeDashboard) {
        super.setDashboard(dashboard)
        // Runs after the base class has taken the dashboard; setting value on LiveData must happen
        // on the main thread.
        depress.value = QnnaireHomeData(dashboard.questionnaire)
    }

    class QnnaireHomeData(val questionnaires: Map<String, QuestionnaireHomeDashboardData>?)
}
