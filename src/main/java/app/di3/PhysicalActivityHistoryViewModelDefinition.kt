/*
 * Builds a PhysicalActivityHistoryViewModel from the activity repository and WeekDates, both
 * resolved from the current Koin scope at creation time.
 */
package app.di3

import app.activity.repository.ActivityRepository
import app.galritix.PhysicalActivityHistoryViewModel
import calendar.WeekDates
import org.koin.core.scope.Scope

val PhysicalActivityHistoryViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> PhysicalActivityHistoryViewModel = { params ->
    PhysicalActivityHistoryViewModel(
        get<ActivityRepository>(),
        get<WeekDates>()
    )
}
