/*
 * Builds a ChecklistHistoryViewModel from the scope's ChecklistRepository and WeekDates; the
 * object is internal, so it is visible only within its module.
 */
package app.di3

import app.checklist.ChecklistHistoryViewModel
import app.checklist3.ChecklistRepository
import calendar.WeekDates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChecklistHistoryViewModelFactory : (Scope, ParametersHolder) -> ChecklistHistoryViewModel {
    /**
     * The parameters holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChecklistHistoryViewModel =
        ChecklistHistoryViewModel(scope.get<ChecklistRepository>(), scope.get<WeekDates>())
}
