/*
 * Gives implementers a Koin instance taken from the default global context on each access.
 */
package app.di2

import org.koin.core.Koin as KoinScope
import org.koin.mp.KoinPlatformTools as KoinPlatform

interface KoinAware {

    val koin: KoinScope
        get() = KoinPlatform.defaultContext().get()
}
