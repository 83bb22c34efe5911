package app.common

import app.di3.AnalyticsFactoryDefinition
import app.di3.RouterViewModelFactory
import app.di3.TimerServiceFactoryDefinition
import app.router.RouterViewModel
import app.setup.PermissionHelper
import app.storage.ApplicationPreferences
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import permission.state.NotificationViewModel
import permissions.CameraMicrophoneViewModel
import questionnaire.QnnaireHomeViewModel
import user.data.UserApiDataSource
import user.data.UserRepository

/**
 * Definitions shared by the signed-in screens that no feature module holds; loaded with the
 * repository modules.
 */
val commonModule = module {
    factory<UserApiDataSource>(definition = TimerServiceFactoryDefinition)
    factory<UserRepository>(definition = AnalyticsFactoryDefinition)
    // The permanently-denied camera and microphone flags live in the application preferences.
    factory { PermissionHelper(get<ApplicationPreferences>()) }

    // The video-call permission flow
    viewModel { flow.permissions.PermissionViewModel() }
    viewModel { app.permission.PermissionViewModel() }
    viewModel<RouterViewModel>(definition = RouterViewModelFactory)
    viewModel { CameraMicrophoneViewModel(get<UserRepository>()) }
    viewModel { NotificationViewModel(get<UserRepository>()) }

    viewModel { QnnaireHomeViewModel() }
}
