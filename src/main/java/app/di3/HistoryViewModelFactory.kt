/*
 * Builds a HistoryViewModel from MedicationRepository and WeekDates. Through the object below, it
 * also builds a BowelHistoryViewModel from BowelRepository2, all resolved in the caller's Koin
 * scope.
 */
package app.di3

import app.bowel.data.BowelRepository2
import app.bowel.history.BowelHistoryViewModel
import calendar.WeekDates
import medication.MedicationRepository
import medication.schedule.HistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val HistoryViewModelFactory : Function2<Scope, ParametersHolder, HistoryViewModel>
    get() = { scope, parameters -> HistoryViewModel(scope.get(MedicationRepository::class, null, null), scope.get(WeekDates::class, null, null)) }

/**
 * This object is one shared instance, unlike the getter-backed properties, which hand out a new
 * lambda on each read.
 */
object BowelHistoryViewModelFactory : (Scope, ParametersHolder) -> BowelHistoryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BowelHistoryViewModel =
        BowelHistoryViewModel(scope.get<BowelRepository2>())
}
