package app.api

import android.content.Context
import app.network.HttpCacheProvider
import app.storage.ApplicationPreferences
import flavor.FlavorConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds the signed-in user's HTTP client for the Retrofit services (ApiFactory): the same cache
 * and interceptors as PatientApiFactory's client, with the session given here and headers that say
 * which client, flavor, device and language the requests come from.
 */
object RetrofitFactory {
    fun create(
        token: String?,
        userId: String?,
        logging: HttpLoggingInterceptor,
        cacheProvider: HttpCacheProvider,
        clientInfo: ApiClientInfo,
        flavor: FlavorConfig,
        device: ApplicationPreferences,
        context: Context,
    ): OkHttpClient {
        // The values are fixed once here. Unlike PatientApiFactory's per-request token, a new
        // session needs a new client. Null or blank values, such as a missing token or userId, are
        // not sent.
        val headers = mapOf(
            PatientApiFactory.AUTHORIZATION to PatientApiFactory.bearer(token),
            "User-Id" to userId,
            "Client-Name" to clientInfo.name,
            "Client-Version" to clientInfo.version,
            "Client-Flavor" to flavor.flavorName,
            "Device-Id" to device.deviceId,
            "Accept-Language" to context.resources.configuration.locales[0].toLanguageTag(),
        )
        return PatientApiFactory.createClient(logging, cacheProvider) { headers }
    }
}
