package app.di3

import org.koin.core.scope.Scope
import app.video.ChimeMeetingController
import im.b_2
import ym.a_2

/**
 * Builds a ChimeMeetingController from the value b_2.a returns for this scope.
 */
internal object DatabaseHelperFactoryDefinition : Function2<Scope, a_2, ChimeMeetingController> {
    override fun invoke(scope: Scope, parametersHolder: a_2): ChimeMeetingController {
        return ChimeMeetingController(b_2.a(scope))
    }
}
