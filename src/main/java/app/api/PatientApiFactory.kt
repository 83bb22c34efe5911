package app.api

import app.network.HttpCacheProvider
import app.storage.UserPreferences
import com.squareup.moshi.Moshi
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File

/**
 * Builds the PatientApi the app uses. Each request carries the stored access token as it is at
 * that moment, so the same instance serves before and after sign-in. Two request headers of the
 * API are handled here and not sent: `UseLocalCache: true` answers from the HTTP cache only, and
 * `CacheResponse: true` lets the answer be kept in that cache.
 */
object PatientApiFactory {
    /**
     * Clients built over the same directory share one Cache instance (see cache()).
     */
    const val CACHE_DIR = "http-cache"

    /**
     * The header lambda reads the access token again on every request, so sign-in and sign-out
     * take effect without a new client. A null or blank token sends no Authorization header.
     */
    fun createPatientApi(
        baseUrl: String,
        moshi: Moshi,
        logging: HttpLoggingInterceptor,
        preferences: UserPreferences
    ): PatientApi = ApiFactory.createPatientApi(
        baseUrl, moshi,
        createClient(logging, HttpCacheProvider(CACHE_DIR, preferences.context)) { mapOf(AUTHORIZATION to bearer(preferences.accessToken)) }
    )

    /**
     * This client has no cache and no added headers, only the logging interceptor.
     */
    fun createAuthApi(baseUrl: String, moshi: Moshi, logging: HttpLoggingInterceptor): AuthApiService =
        ApiFactory.createAuthApi(baseUrl, moshi, OkHttpClient.Builder().addInterceptor(logging).build())

    /**
     * The API client: the HTTP cache of [cacheProvider], the two cache headers, and the [headers]
     * asked for at each request (a null or blank value is not sent).
     */
    fun createClient(logging: HttpLoggingInterceptor, cacheProvider: HttpCacheProvider, headers: () -> Map<String, String?>): OkHttpClient =
        OkHttpClient.Builder()
            .cache(cache(cacheProvider))
            .addInterceptor { chain ->
                val request = chain.request().newBuilder().removeHeader(USE_LOCAL_CACHE)
                // header() replaces any header of the same name already set on the call.
                headers().forEach { (name, value) -> if (!value.isNullOrBlank()) request.header(name, value) }
                // This reads the original request, because the builder has already dropped the
                // header. FORCE_CACHE answers 504 when nothing is cached.
                if (chain.request().header(USE_LOCAL_CACHE) == "true") request.cacheControl(CacheControl.FORCE_CACHE)
                chain.proceed(request.build())
            }
            .addNetworkInterceptor(Interceptor { chain ->
                val keep = chain.request().header(CACHE_RESPONSE) == "true"
                // This runs only for answers fetched from the network. The server's Cache-Control
                // is replaced: max-age=0 stores the answer but revalidates it on normal reuse, and
                // no-store keeps it out of the cache.
                chain.proceed(chain.request().newBuilder().removeHeader(CACHE_RESPONSE).build()).newBuilder()
                    .header("Cache-Control", if (keep) "max-age=0" else "no-store")
                    .build()
            })
            .addInterceptor(logging)
            .build()

    /**
     * e.g. "abc" gives "Bearer abc", while null or blank gives null, which is then not sent.
     */
    fun bearer(token: String?): String? = token?.takeIf { it.isNotBlank() }?.let { "Bearer $it" }

    /** One Cache per directory, shared by every client: OkHttp allows no two over the same one. */
    private fun cache(provider: HttpCacheProvider): Cache {
        // A Cache is created on each call, but only the first per directory is kept and returned.
        val cache = provider.createCache()
        return synchronized(caches) { caches.getOrPut(cache.directory) { cache } }
    }

    /**
     * This map is touched only under its own lock in cache().
     */
    private val caches = mutableMapOf<File, Cache>()

    const val AUTHORIZATION = "Authorization"
    private const val USE_LOCAL_CACHE = "UseLocalCache"
    private const val CACHE_RESPONSE = "CacheResponse"
}
