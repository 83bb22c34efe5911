/*
 * Returns a new PlaybackViewModel built with no arguments; the Koin scope and parameters holder
 * are both left unused.
 */
package app.di3

import org.koin.core.scope.Scope
import app.activity.list.PlaybackViewModel
import org.koin.core.parameter.ParametersHolder

object SettingsViewModelDefinition : Function2<Scope, ParametersHolder, PlaybackViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PlaybackViewModel {
        return PlaybackViewModel()
    }
}
