/*
 * Creates a new CustomTabLauncher with no dependencies, reading neither the Koin scope nor the
 * parameters it is handed.
 */
package app.di3

import org.koin.core.scope.Scope
import customtab.CustomTabLauncher
import org.koin.core.parameter.ParametersHolder

object ApiClientDefinition : Function2<Scope, ParametersHolder, CustomTabLauncher> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CustomTabLauncher {
        return CustomTabLauncher()
    }
}
