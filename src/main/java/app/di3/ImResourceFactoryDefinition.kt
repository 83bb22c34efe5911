package app.di3

import app.util.DensityConverter
import im.b_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The density converter receives whatever b_2.b derives from this scope, not a direct type lookup.
 */
val ImResourceFactoryDefinition: Function2<Scope, ParametersHolder, DensityConverter> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    DensityConverter(
        b_2.b(scope),
    )
}
