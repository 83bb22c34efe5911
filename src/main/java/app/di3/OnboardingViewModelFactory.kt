package app.di3

import com.calnovex.patient.onboarding.OnBoardingViewModel
import flavor.FlavorConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import v3.AnalyticsTracker
import app.api.AuthApiService

/**
 * Object factory for OnBoardingViewModel(authApi, tracker, flavorConfig),
 * resolving all three dependencies from the given scope.
 */
object OnboardingViewModelFactory : (Scope, ParametersHolder) -> OnBoardingViewModel {
    /**
     * Named arguments keep the mapping correct regardless of constructor order; any missing
     * binding throws during resolution.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OnBoardingViewModel =
        OnBoardingViewModel(
            apiService   = scope.get<AuthApiService>(),
            analytics    = scope.get<AnalyticsTracker>(),
            flavorConfig = scope.get<FlavorConfig>())
}
