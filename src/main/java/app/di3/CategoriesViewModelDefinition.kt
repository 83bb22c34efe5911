/*
 * Builds a CategoriesViewModel around the ConfigureFeatureStore resolved from the scope;
 * parameters are ignored.
 */
package app.di3

import app.caltanix.CategoriesViewModel
import app.setup.ConfigureFeatureStore
import org.koin.core.scope.Scope

val CategoriesViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> CategoriesViewModel = { params ->
    CategoriesViewModel(
        get<ConfigureFeatureStore>()
    )
}
