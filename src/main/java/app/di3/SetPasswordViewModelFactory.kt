/*
 * Builds a ForgotPasswordSharedViewModel with the scope's AuthApiService; AppModuleDefinitions
 * uses it as that view model's definition.
 */
package app.di3

import com.calnovex.patient.setpassword.ForgotPasswordSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.AuthApiService

/**
 * Object factory for ForgotPasswordSharedViewModel(authApi).
 */
object SetPasswordViewModelFactory : (Scope, ParametersHolder) -> ForgotPasswordSharedViewModel {
    /**
     * The named argument binds the service to apiService; params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ForgotPasswordSharedViewModel =
        ForgotPasswordSharedViewModel(apiService = scope.get<AuthApiService>())
}
