package app.di3

import app.api.ApiFactory
import app.network.UploadApi
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient

/**
 * The upload API shares the base URL of the patient API and takes the same Moshi and OkHttpClient instances.
 */
val ApiClientBuilderDefinition: Function2<Scope, ParametersHolder, UploadApi> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    ApiFactory.createUploadApi(
        "https://backend.example",
        scope.get<Moshi>(),
        scope.get<OkHttpClient>(),
    )
}
