/*
 * Builds a SelteRioViewModel from the content data source, UserPreferences and the
 * ConfigureFeatureStore.
 */
package app.di3

import app.selterio.SelteRioViewModel
import app.content.ContentRemoteDataSource
import app.content.ContentRepository
import app.setup.ConfigureFeatureStore
import app.storage.UserPreferences
import org.koin.core.scope.Scope

val SelteRioViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> SelteRioViewModel = { params ->
    SelteRioViewModel(
        get<ContentRepository>() as ContentRemoteDataSource,
        get<UserPreferences>(),
        get<ConfigureFeatureStore>()
    )
}
