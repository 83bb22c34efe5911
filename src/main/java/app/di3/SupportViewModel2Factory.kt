/*
 * Builds support.SupportViewModel, imported as SupportViewModel2, from the PatientApi resolved in
 * the given Koin scope.
 */
package app.di3

import app.api.PatientApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.SupportViewModel as SupportViewModel2

val SupportViewModel2Factory : Function2<Scope, ParametersHolder, SupportViewModel2>
    get() = { scope, parameters -> SupportViewModel2(scope.get(PatientApi::class, null, null)) }
