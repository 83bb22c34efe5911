/*
 * Creates a MedicationListViewModel from MedicationRepository and WeekDates, resolved in that
 * order from the given Koin scope without qualifiers or parameters.
 */
package app.di3

import app.medication.list.MedicationListViewModel
import calendar.WeekDates
import medication.MedicationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MedicationListViewModelFactory : Function2<Scope, ParametersHolder, MedicationListViewModel>
    get() = { scope, parameters -> MedicationListViewModel(scope.get(MedicationRepository::class, null, null), scope.get(WeekDates::class, null, null)) }
