/*
 * Builds a SymptomHomeViewModel from SymptomRepository2 and ContentRepository, each resolved from
 * the scope when the lambda runs.
 */
package app.di3

import app.content.ContentRepository
import app.symptom.repository.SymptomRepository2
import app.symptoms2.SymptomHomeViewModel
import org.koin.core.scope.Scope

val SymptomHomeViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> SymptomHomeViewModel = { params ->
    SymptomHomeViewModel(
        get<SymptomRepository2>(),
        get<ContentRepository>()
    )
}
