/*
 * Creates an HttpCacheProvider from a fixed name string and the Application that
 * androidApplication returns for this scope, which throws if no Android context was registered
 * with Koin.
 */
package app.di3

import org.koin.core.scope.Scope
import app.network.HttpCacheProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder

object PatientCacheDefinition : Function2<Scope, ParametersHolder, HttpCacheProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HttpCacheProvider {

        return HttpCacheProvider("DBPatientCache",scope.androidApplication())
    }
}
