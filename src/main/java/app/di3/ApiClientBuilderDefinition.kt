package app.di3

import app.api.ApiFactory
import app.network.UploadApi
import di.t_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sl.d0_2

/**
 * The upload API shares the base URL of the patient API and takes the same t_2 and d0_2 instances.
 */
val ApiClientBuilderDefinition: Function2<Scope, ParametersHolder, UploadApi> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    ApiFactory.createUploadApi(
        "https://backend.example",
        scope.get<t_2>(),
        scope.get<d0_2>(),
    )
}
