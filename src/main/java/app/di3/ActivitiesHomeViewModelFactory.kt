/*
 * Builds an ActivitiesHomeViewModel for Koin, taking its ContentRepository from the resolving
 * scope.
 */
package app.di3

import app.activities.ActivitiesHomeViewModel
import app.content.ContentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivitiesHomeViewModelFactory : (Scope, ParametersHolder) -> ActivitiesHomeViewModel {
    /**
     * The parameters holder is ignored, so callers cannot pass values in.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivitiesHomeViewModel =
        ActivitiesHomeViewModel(scope.get<ContentRepository>())
}
