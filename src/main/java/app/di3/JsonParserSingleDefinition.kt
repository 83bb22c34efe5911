/*
 * Creates a BowelDisplayHelper with no arguments, and reads neither the scope nor the parameters.
 */
package app.di3

import app.bowel.BowelDisplayHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val JsonParserSingleDefinition: Function2<Scope, ParametersHolder, BowelDisplayHelper> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    BowelDisplayHelper()
}
