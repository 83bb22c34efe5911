/*
 * Builds a MeditationViewModel from two repositories resolved in the Koin scope.
 */
package app.di3

import org.koin.core.scope.Scope
import app.activity.repository.ActivityRepository
import app.content.ContentRepository
import com.calnovex.patient.activity.meditation.MeditationViewModel
import org.koin.core.parameter.ParametersHolder

object MeditationViewModelDefinition : Function2<Scope, ParametersHolder, MeditationViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MeditationViewModel {
        // ContentRepository comes from UserRepositoryDefinition in this package; lookups run in
        // order, so a missing ContentRepository throws before ActivityRepository is ever
        // requested.
        val contentRepository = scope.get<ContentRepository>()
        val activityRepository = scope.get<ActivityRepository>()
        return MeditationViewModel(contentRepository, activityRepository)
    }
}
