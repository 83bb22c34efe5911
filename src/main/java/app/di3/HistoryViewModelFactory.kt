package app.di3

import calendar.WeekDates
import medication.MedicationRepository
import medication.schedule.HistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are ignored; both dependencies must be registered unqualified, otherwise Koin's get
 * fails with no bean found.
 */
val HistoryViewModelFactory : Function2<Scope, ParametersHolder, HistoryViewModel>
    get() = { scope, parameters -> HistoryViewModel(scope.get(MedicationRepository::class, null, null), scope.get(WeekDates::class, null, null)) }
