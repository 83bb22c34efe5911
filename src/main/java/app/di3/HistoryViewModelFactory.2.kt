package app.di3

import app.bowel.data.BowelRepository2
import app.bowel.history.HistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shares the BowelRepository2 binding with BowelRecordViewModelFactory through the scope.
 */
object HistoryViewModelFactory : (Scope, ParametersHolder) -> HistoryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HistoryViewModel =
        HistoryViewModel(scope.get<BowelRepository2>())
}
