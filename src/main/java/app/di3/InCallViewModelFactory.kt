/*
 * Creates an InCallViewModel from a meeting controller, content and call repositories, the current
 * user id and an analytics tracker, all from the given Koin scope.
 */
package app.di3

import app.analytics.AnalyticsTracker
import app.call.CallRepositoryImpl
import app.content.ContentRepository
import app.storage.UserPreferences
import app.video.ChimeMeetingController
import app.videocall.InCallViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * userId is passed exactly as read from UserPreferences, without the empty-string fallback that
 * HelpHomeViewModelFactory applies.
 */
val InCallViewModelFactory : Function2<Scope, ParametersHolder, InCallViewModel>
    get() = { scope, parameters ->
        InCallViewModel(
                scope.get(ChimeMeetingController::class, null, null),
                scope.get(ContentRepository::class, null, null),
                scope.get(CallRepositoryImpl::class, null, null),
                scope.get<UserPreferences>(UserPreferences::class, null, null).userId,
                scope.get(AnalyticsTracker::class, null, null)
            )
    }
