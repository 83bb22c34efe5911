/*
 * Reads the stored push token and user id from Koin-provided preferences. Only when both are
 * present does it register the token, with the app's version name, for that user. The coroutine
 * runs in GlobalScope, so it isn't tied to any screen's lifecycle.
 */
package tokens

import android.content.Context
import app.home.repository.HomeRepository
import app.storage.ApplicationPreferences
import app.storage.UserPreferences
import com.calnovex.patient.models.request.RegisterTokenRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.context.GlobalContext

/** Sends this device's stored push token, with the app's version, to the backend for the signed-in user. */
object DeviceToken {
    fun sendDeviceToken() {
        val koin = GlobalContext.get()
        val token = koin.get<ApplicationPreferences>().firebaseToken
        val userId = koin.get<UserPreferences>().userId
        if (token.isNullOrBlank() || userId.isNullOrEmpty()) return
        val context = koin.get<Context>()
        // versionName can be null, in which case an empty string is sent.
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        GlobalScope.launch {
            try {
                koin.get<HomeRepository>().registerToken(userId, RegisterTokenRequest(token, appVersion))
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }
}
