package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.api.PatientApi
import app.navigation.Navigator
import app.setup.ApplicationComponent
import app.storage.ApplicationPreferences
import app.storage.UserPreferences
import com.calnovex.patient.models.response.LogoutRequest
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.android.ext.android.getKoin

/**
 * The drawer's log out: tells the server (POST /logout with the push token, while the session is
 * still there), then clears the session whether or not that worked, unloads the signed-in modules
 * and returns to onboarding.
 */
fun Navigator.logout(activity: ComponentActivity) {
    // Everything is resolved before the coroutine starts, so a missing definition throws in the
    // caller.
    val koin = activity.getKoin()
    val session = koin.get<UserPreferences>()
    // The token is read once, here, so the request carries the value stored when log out began.
    val pushToken = koin.get<ApplicationPreferences>().firebaseToken
    val api = koin.get<PatientApi>()
    activity.lifecycleScope.launch {
        try {
            api.logout(LogoutRequest(pushToken))
        } catch (e: Exception) {
            // A failed request is only logged; the local sign-out goes on regardless.
            Logger.error(e)
        }
        // This runs after the request, which still needs the session.
        session.clear()
        // The signed-in modules are unloaded only after the session is cleared, and before the
        // move to onboarding.
        koin.get<ApplicationComponent>().onShutdown()
        openOnboarding(activity)
    }
}
