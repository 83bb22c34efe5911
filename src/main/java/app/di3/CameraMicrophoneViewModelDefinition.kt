/*
 * Builds a CameraMicrophoneViewModel from the UserRepository seen as a PatchUserSource.
 */
package app.di3

import org.koin.core.scope.Scope
import permissions.CameraMicrophoneViewModel
import user.data.PatchUserSource
import user.data.UserRepository

private val CameraMicrophoneViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> CameraMicrophoneViewModel = { params ->
    CameraMicrophoneViewModel(
        get<UserRepository>() as PatchUserSource
    )
}
