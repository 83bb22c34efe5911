package app.di3

import org.koin.core.scope.Scope
import app.video.ChimeMeetingController
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a ChimeMeetingController from the value androidApplication returns for this scope.
 */
internal object DatabaseHelperFactoryDefinition : Function2<Scope, ParametersHolder, ChimeMeetingController> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChimeMeetingController {
        return ChimeMeetingController(scope.androidApplication())
    }
}
