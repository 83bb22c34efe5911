package app.di3

import questionnaire.mapper.QuestionnaireMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.squareup.moshi.Moshi

/**
 * The mapper asks explicitly for Moshi, so it gets exactly that registered type from the scope.
 */
val PatientSingleDefinition: Function2<Scope, ParametersHolder, QuestionnaireMapper> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    QuestionnaireMapper(
        scope.get<Moshi>(),
    )
}
