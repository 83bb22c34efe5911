/*
 * Builds a ScheduledMedicationViewModel from the MedicationRepository and WeekDates, passed in
 * constructor order and resolved from the current scope.
 */
package app.di3

import calendar.WeekDates
import medication.MedicationRepository
import medication.adherence.ScheduledMedicationViewModel
import org.koin.core.scope.Scope

val ScheduledMedicationViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> ScheduledMedicationViewModel = { params ->
    ScheduledMedicationViewModel(
        get<MedicationRepository>(),
        get<WeekDates>()
    )
}
