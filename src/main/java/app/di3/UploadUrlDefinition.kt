/*
 * Builds the FormUploadService through ApiFactory with a fixed file-storage base URL. It passes
 * the Moshi and OkHttpClient instances registered in the scope.
 */
package app.di3

import app.api.ApiFactory
import app.network.FormUploadService
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.OkHttpClient

val UploadUrlDefinition: Function2<Scope, ParametersHolder, FormUploadService> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    ApiFactory.createFormUploadService(
        "https://s3.amazonaws.com/files.example/",
        scope.get<Moshi>(),
        scope.get<OkHttpClient>(),
    )
}
