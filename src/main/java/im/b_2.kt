package im

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/** Koin's Android module extensions under their shrunk name: a = androidApplication, b = androidContext. */
object b_2 {
    fun a(scope: Scope) = scope.androidApplication()
    fun b(scope: Scope) = scope.androidContext()
}
