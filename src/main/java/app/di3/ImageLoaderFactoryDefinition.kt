/*
 * Builds a PermissionHelper from the UserPreferences held in the Koin scope.
 */
package app.di3

import org.koin.core.scope.Scope
import app.setup.PermissionHelper
import org.koin.core.parameter.ParametersHolder

object ImageLoaderFactoryDefinition : Function2<Scope, ParametersHolder, PermissionHelper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PermissionHelper {
        val userPreferences = scope.get<app.storage.UserPreferences>()
        // The cast throws ClassCastException unless the resolved UserPreferences object is also a
        // LocalStorage.
        return PermissionHelper(userPreferences as app.res.ids2.LocalStorage)
    }
}
