/*
 * Builds a RenleNoViewModel around the SymptomRepository2 resolved from the scope; parameters are
 * ignored.
 */
package app.di3

import app.symptom.repository.SymptomRepository2
import renleno.state.RenleNoViewModel
import org.koin.core.scope.Scope

val RenleNoViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> RenleNoViewModel = { params ->
    RenleNoViewModel(
        get<SymptomRepository2>()
    )
}
