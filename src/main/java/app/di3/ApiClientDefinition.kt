package app.di3

import org.koin.core.scope.Scope
import customtab.CustomTabLauncher
import ym.a_2

/**
 * Takes nothing from the scope or the parameters; each call returns a new launcher.
 */
object ApiClientDefinition : Function2<Scope, a_2, CustomTabLauncher> {
    override fun invoke(scope: Scope, parametersHolder: a_2): CustomTabLauncher {
        return CustomTabLauncher()
    }
}
