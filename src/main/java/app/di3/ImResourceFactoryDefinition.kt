package app.di3

import app.util.DensityConverter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The density converter receives whatever androidContext derives from this scope, not a direct type lookup.
 */
val ImResourceFactoryDefinition: Function2<Scope, ParametersHolder, DensityConverter> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    DensityConverter(
        scope.androidContext(),
    )
}
