/*
 * Creates an ArticleCategoryViewModel from the PatientApi resolved in the given Koin scope,
 * ignoring any passed parameters.
 */
package app.di3

import app.api.PatientApi
import app.learn.ArticleCategoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ArticleCategoryViewModelFactory : Function2<Scope, ParametersHolder, ArticleCategoryViewModel>
    get() = { scope, parameters -> ArticleCategoryViewModel(scope.get(PatientApi::class, null, null)) }
