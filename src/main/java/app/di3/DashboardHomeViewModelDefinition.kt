/*
 * Builds a DashboardHomeViewModel from the home and content repositories plus both preference
 * stores; it receives the whole UserPreferences object rather than only the userId.
 */
package app.di3

import app.content.ContentRepository
import app.di.DashboardHomeViewModel
import app.home.repository.HomeRepository
import app.storage.ApplicationPreferences
import app.storage.UserPreferences
import org.koin.core.scope.Scope

val DashboardHomeViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> DashboardHomeViewModel = { params ->
    DashboardHomeViewModel(
        get<HomeRepository>(),
        get<ContentRepository>(),
        get<UserPreferences>(),
        get<ApplicationPreferences>()
    )
}
