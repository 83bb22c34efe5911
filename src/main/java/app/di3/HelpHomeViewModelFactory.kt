/*
 * Creates a HelpHomeViewModel from a HelpRepositoryImpl and the user id held by UserPreferences,
 * both taken from the Koin scope.
 */
package app.di3

import app.help.repository.HelpRepositoryImpl
import app.storage.UserPreferences
import com.calnovex.patient.help.home.HelpHomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A null userId is replaced by an empty string before the view model is constructed.
 */
val HelpHomeViewModelFactory : Function2<Scope, ParametersHolder, HelpHomeViewModel>
    get() = { scope, parameters ->
        HelpHomeViewModel(
                scope.get(HelpRepositoryImpl::class, null, null),
                scope.get<UserPreferences>(UserPreferences::class, null, null).userId ?: "")
    }
