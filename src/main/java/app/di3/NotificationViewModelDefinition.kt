/*
 * Builds a NotificationViewModel from the UserRepository cast to PatchUserSource, which throws
 * ClassCastException if it is not one.
 */
package app.di3

import org.koin.core.scope.Scope
import permission.state.NotificationViewModel
import user.data.PatchUserSource
import user.data.UserRepository

private val NotificationViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> NotificationViewModel = { params ->
    NotificationViewModel(
        get<UserRepository>() as PatchUserSource
    )
}
