/*
 * Adds four view model definitions to a caller-supplied Koin module, each backed by one of the
 * factory objects in this package.
 */
package app.di3

import auth.login.LoginPasswordViewModel
import com.calnovex.patient.onboarding.OnBoardingViewModel
import com.calnovex.patient.setpassword.ForgotPasswordSharedViewModel
import doctorcode.DoctorCodeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object AppModuleDefinitions {
    // Registers each view model as a factory definition in the root scope.
    fun declareDefinitions(module: Module) {
        // Each call pairs a type with its factory; ForgotPasswordSharedViewModel is built by
        // SetPasswordViewModelFactory, so a change to that type's constructor must be matched
        // there.
        module.viewModel<OnBoardingViewModel>(definition = OnboardingViewModelFactory)
        module.viewModel<LoginPasswordViewModel>(definition = LoginPasswordViewModelFactory)
        module.viewModel<DoctorCodeViewModel>(definition = DoctorCodeViewModelFactory)
        module.viewModel<ForgotPasswordSharedViewModel>(definition = SetPasswordViewModelFactory)
    }
}
