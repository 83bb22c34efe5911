package app.di2

import koin.KoinScope
import platform.KoinPlatform

interface KoinAware {

    /**
     * Each read looks up the scope in the default platform context again.
     */
    val koin: KoinScope
        get() = KoinPlatform.defaultContext().get()
}
