package questionnaire.mapper

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.res.ids2.BaseActivity
import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionnaireV2
import com.calnovex.questionnaire.core.detail.QnnaireDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base of the questionnaire host: the toolbar of BaseActivity as the action bar, and the detail
 * view model that the host shares with its screens (they take it with sharedViewModel).
 */
abstract class BaseQuestionnaireActivity : BaseActivity() {
    /**
     * Scoped to this activity, so screens that use sharedViewModel get this same instance.
     */
    val detailViewModel: QnnaireDetailViewModel by viewModel()

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs in onPostCreate, after the subclass's onCreate has set its content view.
        setupToolbar()
    }

    fun setToolbarTitle(title: String) {
        this.title = title
    }

    fun setNavigationIcon(@DrawableRes icon: Int, @ColorRes tint: Int) {
        setNavigationIcon(icon)
        setToolbarTint(tint)
    }

    /**
     * Loads the event into the detail view model, which then routes to the welcome screen;
     * numberNearest is the count of questionnaires left, shown there.
     */
    fun showWelcomeHeader(
        nearestEvents: QnnaireEvent<Any>,
        allState: Map<String, QuestionnaireV2>,
        doctorName: String?,
        patientName: String?,
        numberNearest: Int
    ) {
        // A null doctor name is passed as an empty string, while patientName stays nullable.
        detailViewModel.loadQnnaire(nearestEvents, allState, doctorName.orEmpty(), patientName, numberNearest)
    }
}
