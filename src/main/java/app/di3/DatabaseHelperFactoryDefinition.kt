package app.di3

import org.koin.core.scope.Scope
import app.video.ChimeMeetingController
import im.b_2
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a ChimeMeetingController from the value b_2.a returns for this scope.
 */
internal object DatabaseHelperFactoryDefinition : Function2<Scope, ParametersHolder, ChimeMeetingController> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChimeMeetingController {
        return ChimeMeetingController(b_2.a(scope))
    }
}
