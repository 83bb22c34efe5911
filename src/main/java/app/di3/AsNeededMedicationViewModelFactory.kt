/*
 * Creates an AsNeededMedicationViewModel by resolving MedicationRepository, then WeekDates, from
 * the given Koin scope.
 */
package app.di3

import app.medication.compliance.AsNeededMedicationViewModel
import calendar.WeekDates
import medication.MedicationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The getter returns a new lambda on each read, and each call of that lambda builds a new view
 * model.
 */
val AsNeededMedicationViewModelFactory : Function2<Scope, ParametersHolder, AsNeededMedicationViewModel>
    get() = { scope, parameters -> AsNeededMedicationViewModel(scope.get(MedicationRepository::class, null, null), scope.get(WeekDates::class, null, null)) }
