package app.di3

import org.koin.core.scope.Scope
import app.activity.list.PlaybackViewModel
import ym.a_2

/**
 * Needs no dependencies; each call returns a new PlaybackViewModel.
 */
object SettingsViewModelDefinition : Function2<Scope, a_2, PlaybackViewModel> {
    override fun invoke(scope: Scope, parametersHolder: a_2): PlaybackViewModel {
        return PlaybackViewModel()
    }
}
