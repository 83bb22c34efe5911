/*
 * Builds a ChecklistHomeViewModel from three scope-resolved dependencies: checklist repository,
 * week dates and content repository.
 */
package app.di3

import app.checklist3.ChecklistRepository
import app.checklist2.ChecklistHomeViewModel
import app.content.ContentRepository
import calendar.WeekDates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChecklistHomeViewModelFactory : (Scope, ParametersHolder) -> ChecklistHomeViewModel {
    /**
     * The three gets run in argument order, so a missing definition for any of them aborts
     * construction before the view model exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChecklistHomeViewModel =
        ChecklistHomeViewModel(
            scope.get<ChecklistRepository>(),
            scope.get<WeekDates>(),
            scope.get<ContentRepository>()
        )
}
