package app.di3

import org.koin.core.scope.Scope
import app.activity.repository.ActivityRepository
import app.content.ContentRepository
import com.calnovex.patient.activity.meditation.MeditationViewModel
import ym.a_2

/**
 * Builds a MeditationViewModel from the content and activity repositories.
 */
object MeditationViewModelDefinition : Function2<Scope, a_2, MeditationViewModel> {
    override fun invoke(scope: Scope, parametersHolder: a_2): MeditationViewModel {
        // Both repositories must be defined in the scope; a missing one makes Koin's get throw.
        val contentRepository = scope.get<ContentRepository>()
        val activityRepository = scope.get<ActivityRepository>()
        return MeditationViewModel(contentRepository, activityRepository)
    }
}
