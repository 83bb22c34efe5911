/*
 * Creates a SolteTixViewModel from a SymptomRepository2 and a WeekDates resolved in the given Koin
 * scope. Parameters passed at creation are ignored.
 */
package app.di3

import app.symptom.repository.SymptomRepository2
import app.soltetix.SolteTixViewModel
import calendar.WeekDates
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SolteTixViewModelFactory : Function2<Scope, ParametersHolder, SolteTixViewModel>
    get() = { scope, parameters -> SolteTixViewModel(scope.get(SymptomRepository2::class, null, null), scope.get(WeekDates::class, null, null)) }
