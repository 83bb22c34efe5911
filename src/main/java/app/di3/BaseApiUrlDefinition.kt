package app.di3

import app.api.ApiFactory
import app.api.PatientApi
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient

/**
 * The patient API uses a fixed base URL plus the Moshi and OkHttpClient instances resolved from this scope.
 */
val BaseApiUrlDefinition: Function2<Scope, ParametersHolder, PatientApi> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    ApiFactory.createPatientApi(
        "https://backend.example",
        scope.get<Moshi>(),
        scope.get<OkHttpClient>(),
    )
}
