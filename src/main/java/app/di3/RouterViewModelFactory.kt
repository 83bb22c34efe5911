/*
 * Creates a RouterViewModel from the current user id in UserPreferences and the ContentRepository,
 * both resolved from the caller's Koin scope.
 */
package app.di3

import app.content.ContentRepository
import app.router.RouterViewModel
import app.storage.UserPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val RouterViewModelFactory : Function2<Scope, ParametersHolder, RouterViewModel>
    get() = { scope, parameters -> RouterViewModel(scope.get<UserPreferences>(UserPreferences::class, null, null).userId, scope.get(ContentRepository::class, null, null)) }
