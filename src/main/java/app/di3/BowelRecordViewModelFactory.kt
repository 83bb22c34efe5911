/*
 * Builds a BowelRecordViewModel whose only dependency, a BowelRepository2, is resolved from the
 * Koin scope on each call.
 */
package app.di3

import app.bowel.data.BowelRepository2
import app.bowel.state.BowelRecordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BowelRecordViewModelFactory : (Scope, ParametersHolder) -> BowelRecordViewModel {
    /**
     * Passed parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BowelRecordViewModel =
        BowelRecordViewModel(scope.get<BowelRepository2>())
}
