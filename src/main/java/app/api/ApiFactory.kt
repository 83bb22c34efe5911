package app.api

import app.network.FormUploadService
import app.network.UploadApi
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit services over a given client. A set `patient.backend.url` system property
 * takes the place of the scheme, host and port of the fixed base URLs (the path is kept), so a run
 * can be pointed at another backend.
 */
object ApiFactory {
    const val BACKEND_URL_PROPERTY = "patient.backend.url"

    fun createPatientApi(baseUrl: String, moshi: Moshi, client: OkHttpClient): PatientApi =
        create(baseUrl, moshi, client)

    fun createAuthApi(baseUrl: String, moshi: Moshi, client: OkHttpClient): AuthApiService =
        create(baseUrl, moshi, client)

    fun createUploadApi(baseUrl: String, moshi: Moshi, client: OkHttpClient): UploadApi =
        create(baseUrl, moshi, client)

    fun createFormUploadService(baseUrl: String, moshi: Moshi, client: OkHttpClient): FormUploadService =
        create(baseUrl, moshi, client)

    /**
     * Only the scheme, host and port come from the property, and the base URL's path is always
     * kept.
     */
    fun backendUrl(baseUrl: String): String {
        val override = System.getProperty(BACKEND_URL_PROPERTY) ?: return baseUrl
        val fixed = baseUrl.toHttpUrl()
        // toHttpUrl throws IllegalArgumentException for a malformed property, so every service
        // build then fails. A property without a port gets its scheme's default port, not the base
        // URL's.
        val target = override.toHttpUrl()
        return fixed.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
    }

    /**
     * reified T takes the service interface from the call site's return type.
     */
    private inline fun <reified T> create(baseUrl: String, moshi: Moshi, client: OkHttpClient): T =
        Retrofit.Builder()
            .baseUrl(backendUrl(baseUrl))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(T::class.java)
}
