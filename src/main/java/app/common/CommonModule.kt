package app.common

import api.appointment.AppointmentRemoteDataSource
import api.appointment.AppointmentRepositoryImpl
import api.food.FoodRemoteDataSource
import api.food.FoodRepository
import app.api.ApiClientInfo
import app.api.PatientApiFactory
import app.di3.AnalyticsFactoryDefinition
import app.di3.ApiClientBuilderDefinition
import app.di3.CacheSingleDefinition
import app.di3.LoggerSingleDefinition
import app.di3.PlanInfoSingleDefinition
import app.di3.SessionStoreFactoryDefinition
import app.di3.SyncServiceSingleDefinition
import app.di3.UploadUrlDefinition
import app.di3.WrapApiFactoryDefinition
import app.network.FormUploadService
import app.network.HttpCacheProvider
import app.network.UploadApi
import app.di3.RouterViewModelFactory
import app.di3.TimerServiceFactoryDefinition
import app.router.RouterViewModel
import app.setup.PermissionHelper
import app.storage.ApplicationPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import permission.state.NotificationViewModel
import permissions.CameraMicrophoneViewModel
import questionnaire.QnnaireHomeViewModel
import okhttp3.OkHttpClient
import user.data.UserApiDataSource
import user.data.UserRepository

/**
 * Definitions shared by the signed-in screens that no feature module holds; loaded with the
 * repository modules.
 */
val commonModule = module {
    // A factory builds a new instance on every get.
    factory<UserApiDataSource>(definition = TimerServiceFactoryDefinition)
    // CameraMicrophoneViewModel and NotificationViewModel each get a new repository from this
    // factory.
    factory<UserRepository>(definition = AnalyticsFactoryDefinition)
    // The permanently-denied camera and microphone flags live in the application preferences.
    factory { PermissionHelper(get<ApplicationPreferences>()) }

    // The video-call permission flow
    viewModel { flow.permissions.PermissionViewModel() }
    // Koin keys definitions by type, so this PermissionViewModel and the one in flow.permissions
    // are separate definitions.
    viewModel { app.permission.PermissionViewModel() }
    viewModel<RouterViewModel>(definition = RouterViewModelFactory)
    viewModel { CameraMicrophoneViewModel(get<UserRepository>()) }
    viewModel { NotificationViewModel(get<UserRepository>()) }

    viewModel { QnnaireHomeViewModel() }

    // The network pieces: the signed-in user's HTTP client with this client's name and version,
    // the upload services over it, and the API's HTTP cache (clearing it clears the API cache).
    single<ApiClientInfo>(definition = PlanInfoSingleDefinition)
    // A single builds one instance for the Koin application; every get returns that same client.
    single<OkHttpClient>(definition = SyncServiceSingleDefinition)
    single<UploadApi>(definition = ApiClientBuilderDefinition)
    single<FormUploadService>(definition = UploadUrlDefinition)
    // One cache provider for the application, with its directory named by
    // PatientApiFactory.CACHE_DIR under the application context.
    single { HttpCacheProvider(PatientApiFactory.CACHE_DIR, androidContext()) }

    // The food and appointment data sources and repositories
    factory<FoodRemoteDataSource>(definition = WrapApiFactoryDefinition)
    factory<FoodRepository>(definition = SessionStoreFactoryDefinition)
    // Singles, unlike the food factories: every get returns the same data source and repository.
    single<AppointmentRemoteDataSource>(definition = LoggerSingleDefinition)
    single<AppointmentRepositoryImpl>(definition = CacheSingleDefinition)
}
