/*
 * Builds a ScheduleViewModel around the MedicationRepository from the scope, ignoring any passed
 * parameters.
 */
package app.di3

import medication.MedicationRepository
import org.koin.core.scope.Scope
import medication.ui.ScheduleViewModel

val ScheduleViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> ScheduleViewModel = { params ->
    ScheduleViewModel(
        get<MedicationRepository>()
    )
}
