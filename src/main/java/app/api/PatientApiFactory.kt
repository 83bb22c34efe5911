package app.api

import app.network.HttpCacheProvider
import app.storage.UserPreferences
import com.squareup.moshi.Moshi
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds the PatientApi the app uses. Each request carries the stored access token as it is at
 * that moment, so the same instance serves before and after sign-in. Two request headers of the
 * API are handled here and not sent: `UseLocalCache: true` answers from the HTTP cache only, and
 * `CacheResponse: true` lets the answer be kept in that cache.
 */
object PatientApiFactory {
    const val CACHE_DIR = "http-cache"

    fun createPatientApi(
        baseUrl: String,
        moshi: Moshi,
        logging: HttpLoggingInterceptor,
        preferences: UserPreferences
    ): PatientApi = ApiFactory.createPatientApi(baseUrl, moshi, createClient(logging, preferences))

    fun createAuthApi(baseUrl: String, moshi: Moshi, logging: HttpLoggingInterceptor): AuthApiService =
        ApiFactory.createAuthApi(baseUrl, moshi, OkHttpClient.Builder().addInterceptor(logging).build())

    private fun createClient(logging: HttpLoggingInterceptor, preferences: UserPreferences): OkHttpClient =
        OkHttpClient.Builder()
            .cache(HttpCacheProvider(CACHE_DIR, preferences.context).createCache())
            .addInterceptor { chain ->
                val request = chain.request().newBuilder().removeHeader(USE_LOCAL_CACHE)
                preferences.accessToken?.takeIf { it.isNotBlank() }?.let { request.header("Authorization", "Bearer $it") }
                if (chain.request().header(USE_LOCAL_CACHE) == "true") request.cacheControl(CacheControl.FORCE_CACHE)
                chain.proceed(request.build())
            }
            .addNetworkInterceptor(Interceptor { chain ->
                val keep = chain.request().header(CACHE_RESPONSE) == "true"
                chain.proceed(chain.request().newBuilder().removeHeader(CACHE_RESPONSE).build()).newBuilder()
                    .header("Cache-Control", if (keep) "max-age=0" else "no-store")
                    .build()
            })
            .addInterceptor(logging)
            .build()

    private const val USE_LOCAL_CACHE = "UseLocalCache"
    private const val CACHE_RESPONSE = "CacheResponse"
}
