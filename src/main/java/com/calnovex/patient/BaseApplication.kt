/*
 * Sets up the app process. onCreate plants a Crashlytics Timber tree, turns on crash collection,
 * starts Koin with the session and data modules, and makes sure a device id exists. For a
 * logged-in user, startAuthScope loads the rest of the modules, opens an auth Koin scope and
 * registers that scope's activity tracker. onShutdown undoes those auth steps.
 */
package com.calnovex.patient

import android.app.Application
import app.di3.allModules
import app.di3.dataModule
import app.di3.sessionModule
import app.di3.uiModule
import app.patient.PatientActivityLifecycleCallbacks
import app.setup.AppLifecycleHooks
import app.storage.ApplicationPreferences
import app.storage.UserPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import timber.log.Timber
import java.util.UUID

class BaseApplication : Application(), AppLifecycleHooks {
    /**
     * Holds a value only after startAuthScope succeeds; onShutdown closes it.
     */
    private var authScope: Scope? = null

    private var activityTracker: PatientActivityLifecycleCallbacks? = null

    /**
     * Resolved from Koin on first use, so it must not be read before startKoin has run.
     */
    private val sessionStore: ApplicationPreferences by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) { get() }
    private val preferenceStore: UserPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    private fun initKoin() {
        startKoin {
            // declare used Android context
            androidContext(this@BaseApplication)

            // declare modules
            androidLogger()
            modules(
                listOf(
                    sessionModule,
                    dataModule
                )
            )

            // Placed after modules(...) so the preference lookup runs once those definitions are
            // declared.
            if (preferenceStore.isLoggedIn) {
                startAuthScope()
            }
        }
    }

    override fun onShutdown() {
        // Reverses startAuthScope: it unregisters the tracker, unloads the same module list, then
        // closes the scope.
        unregisterActivityLifecycleCallbacks(activityTracker)
        unloadKoinModules(allModules + uiModule)
        authScope?.close()
    }

    override fun startAuthScope() {
        // Failures of type ScopeAlreadyCreatedException are swallowed, leaving authScope and activityTracker as they
        // were.
        try {
            loadKoinModules(allModules + uiModule)
            // The scope id is fixed, so a second call throws ScopeAlreadyCreatedException,
            // although the modules were already loaded again on the line above.
            authScope = getKoin().createScope("auth-scope-id", named("AuthenticatedModules"))
            // The tracker is resolved from the auth scope rather than the root Koin context.
            activityTracker = authScope?.get()
            registerActivityLifecycleCallbacks(activityTracker)
        } catch (e: org.koin.core.error.ScopeAlreadyCreatedException) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The tree is planted before initKoin so any Timber logging during startup is forwarded.
        Timber.plant(CrashlyticsLogTree())
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        initKoin()
        // The device id is generated only once; later launches find it non-blank and keep it.
        if (sessionStore.deviceId.isNullOrBlank()) sessionStore.deviceId = UUID.randomUUID().toString()
    }
}
