/*
 * Creates a DoctorInfoViewModel with no dependencies; neither the scope nor the parameters are
 * used.
 */
package app.di3

import app.doctorinfo.DoctorInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DoctorInfoViewModelFactory : Function2<Scope, ParametersHolder, DoctorInfoViewModel>
    get() = { scope, parameters -> DoctorInfoViewModel() }
