/*
 * Builds a DoctorCodeViewModel backed by the AuthApiService resolved from the invoking Koin scope.
 */
package app.di3

import doctorcode.DoctorCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.AuthApiService

object DoctorCodeViewModelFactory : (Scope, ParametersHolder) -> DoctorCodeViewModel {
    /**
     * The parameters holder is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DoctorCodeViewModel =
        DoctorCodeViewModel(scope.get<AuthApiService>())
}
