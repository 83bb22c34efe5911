/*
 * Builds a LoginPasswordViewModel from the scope's AuthApiService; AppModuleDefinitions registers
 * it for that view model type.
 */
package app.di3

import auth.login.LoginPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.AuthApiService

object LoginPasswordViewModelFactory : (Scope, ParametersHolder) -> LoginPasswordViewModel {
    /**
     * Parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginPasswordViewModel =
        LoginPasswordViewModel(scope.get<AuthApiService>())
}
