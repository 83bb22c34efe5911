/*
 * Supplies an ApiClientInfo built from two fixed string literals, so it never reads the scope.
 */
package app.di3

import app.api.ApiClientInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PlanInfoSingleDefinition: Function2<Scope, ParametersHolder, ApiClientInfo> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    ApiClientInfo(
        "SampleApp-Client",
        "250",
    )
}
