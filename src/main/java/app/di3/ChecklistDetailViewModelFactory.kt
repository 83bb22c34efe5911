/*
 * Builds a ChecklistDetailViewModel from a ChecklistRepository and WeekDates, both resolved from
 * the scope that invokes the factory.
 */
package app.di3

import app.checklist.detail.ChecklistDetailViewModel
import app.checklist3.ChecklistRepository
import calendar.WeekDates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChecklistDetailViewModelFactory : (Scope, ParametersHolder) -> ChecklistDetailViewModel {
    /**
     * Arguments are passed positionally, repository first; the parameters holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChecklistDetailViewModel =
        ChecklistDetailViewModel(scope.get<ChecklistRepository>(), scope.get<WeekDates>())
}
