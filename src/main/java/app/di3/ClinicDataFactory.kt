/*
 * Builds a QuickAddViewModel by resolving a FoodRepository and an AnalyticsTracker from the Koin
 * scope.
 */
package app.di3

import api.food.FoodRepository
import app.food.QuickAddViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import v3.AnalyticsTracker

/**
 * Object factory for QuickAddViewModel(foodRepository, tracker).
 */
object ClinicDataFactory : (Scope, ParametersHolder) -> QuickAddViewModel {
    /**
     * Named arguments bind each dependency to its constructor parameter regardless of order;
     * params is unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): QuickAddViewModel =
        QuickAddViewModel(
            foodDataSource = scope.get<FoodRepository>(),
            analytics      = scope.get<AnalyticsTracker>())
}
