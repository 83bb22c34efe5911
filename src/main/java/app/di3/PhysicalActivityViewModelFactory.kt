/*
 * Builds a PhysicalActivityViewModel whose ActivityRepository comes from the Koin scope that
 * invokes this factory.
 */
package app.di3

import app.activity.repository.ActivityRepository
import app.physicalactivity.PhysicalActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhysicalActivityViewModelFactory : (Scope, ParametersHolder) -> PhysicalActivityViewModel {
    /**
     * The parameters holder is unused, so no per-call values reach the view model.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhysicalActivityViewModel =
        PhysicalActivityViewModel(scope.get<ActivityRepository>())
}
