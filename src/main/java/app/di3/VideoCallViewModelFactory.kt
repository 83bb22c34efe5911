/*
 * Creates a VideoCallViewModel from the user id, a CallRepositoryImpl and a ContentRepository, all
 * taken from the caller's Koin scope.
 */
package app.di3

import app.call.CallRepositoryImpl
import app.content.ContentRepository
import app.storage.UserPreferences
import videocall.ringing.VideoCallViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The user id is read from UserPreferences each time the lambda runs, not when the property is
 * read.
 */
val VideoCallViewModelFactory : Function2<Scope, ParametersHolder, VideoCallViewModel>
    get() = { scope, parameters ->
        VideoCallViewModel(
                scope.get<UserPreferences>(UserPreferences::class, null, null).userId,
                scope.get(CallRepositoryImpl::class, null, null),
                scope.get(ContentRepository::class, null, null)
            )
    }
