/*
 * Builds a ProfileRepository from one scope dependency, resolved by its constructor parameter
 * type; the resolution parameters are ignored.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import patient.profile.repository.ProfileRepository

val QuestionnaireFactoryDefinition: Function2<Scope, ParametersHolder, ProfileRepository> = {
    scope: Scope,
    it: ParametersHolder,
    ->
    ProfileRepository(
        scope.get(),
    )
}
