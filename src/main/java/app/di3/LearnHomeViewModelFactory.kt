/*
 * Creates a LearnHomeViewModel from the ContentRepository resolved in the caller's Koin scope,
 * ignoring the parameters argument.
 */
package app.di3

import app.content.ContentRepository
import com.calnovex.patient.learn.LearnHomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LearnHomeViewModelFactory : Function2<Scope, ParametersHolder, LearnHomeViewModel>
    get() = { scope, parameters -> LearnHomeViewModel(scope.get(ContentRepository::class, null, null)) }
