/*
 * Builds a TaskDetailViewModel from the ChecklistRepository and WeekDates resolved in the given
 * Koin scope.
 */
package app.di3

import app.checklist.taskdetail.TaskDetailViewModel
import app.checklist3.ChecklistRepository
import calendar.WeekDates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskDetailViewModelFactory : (Scope, ParametersHolder) -> TaskDetailViewModel {
    /**
     * Arguments are positional, repository before week dates; parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TaskDetailViewModel =
        TaskDetailViewModel(scope.get<ChecklistRepository>(), scope.get<WeekDates>())
}
