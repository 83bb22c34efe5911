/*
 * Builds the deeplink ProfileViewModel from the profile data source, week dates, the HTTP cache
 * provider and both preference stores.
 */
package app.di3

import app.deeplink.ProfileViewModel
import app.network.HttpCacheProvider
import app.storage.ApplicationPreferences
import app.storage.UserPreferences
import calendar.WeekDates
import org.koin.core.scope.Scope
import patient.profile.repository.ProfileRemoteDataSource
import patient.profile.repository.ProfileRepository

val ProfileViewModelDefinition2: Scope.(org.koin.core.parameter.ParametersHolder) -> ProfileViewModel = { params ->
    ProfileViewModel(
        get<ProfileRepository>() as ProfileRemoteDataSource,
        get<WeekDates>(),
        get<HttpCacheProvider>(),
        get<UserPreferences>(),
        get<ApplicationPreferences>()
    )
}
