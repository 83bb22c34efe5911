@file:JvmName("AppModules")

package app.di3

import app.common.commonModule
import flavor.FlavorConfig
import app.help.repository.HelpRemoteDataSource
import app.navigation.Navigator
import app.storage.ApplicationPreferences
import app.storage.SessionInfoProvider
import app.storage.UserPreferences
import app.questionnaire.navigation.module as questionnaireModule
import serialization.SerializerFactory
import app.setup.ApplicationComponent
import app.setup.ImagePrefetcher
import app.setup.MatomoTrackerFactory
import calendar.BeautifulTime
import calendar.WeekDates
import app.util.BitmapScaler
import app.util.HeightConverter
import app.util.ImagePickerIntents
import app.update.SessionInfo
import videocall.notification.VideoCallNotifier
import water.WaterRepository2
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import app.di.module as homeModule
import app.api.PatientApiFactory
import org.koin.android.ext.koin.androidApplication
import store.DoctorStore

val dataModule = module {
    single {
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    single {
        UserPreferences(
            "com.calnovex.android.prefs",
            androidContext()
        )
    }

    single {
        ApplicationPreferences(
            "com.calnovex.android.application.prefs",
            androidContext()
        )
    }

    single {
        WeekDates()
    }

    single {
        BeautifulTime(
            get(),
            androidContext()
        )
    }

    single {
        SerializerFactory.buildMoshi()
    }

    single {
        MatomoTrackerFactory.createTracker(androidApplication(), get())
    }

    single {
        // Koin resolves each get() by the parameter's declared type.
        PatientApiFactory.createPatientApi(
            "https://api.example",
            get(),
            get(),
            get()
        )
    }

    single {
        PatientApiFactory.createAuthApi("https://api.example", get(), get())
    }

    single {
        HeightConverter()
    }

    single {
        ImagePickerIntents()
    }

    single {
        BitmapScaler()
    }
    single {
        VideoCallNotifier()
    }

    single {
        // Navigator is used without a constructor call, so this returns that existing instance.
        Navigator
    }

    // The application context itself implements ApplicationComponent
    single { androidContext() as ApplicationComponent }
    single { FlavorConfig.create(androidContext(), false) }
    // One SessionInfoProvider instance is registered under both its own type and SessionInfo, so
    // either lookup returns the same object.
    single { SessionInfoProvider(get(), get()) } bind SessionInfo::class
}

val sessionModule = module {
    single { DoctorStore(get()) }
    // The sign-in and sign-up view models, needed before any session exists.
    AppModuleDefinitions.declareDefinitions(this)
}

val uiModule = module {
}

/**
 * Module plus Module yields a List<Module>, so this value is a list of three modules to load
 * together rather than one module.
 */
val repositoryModules: List<Module> = module {
    // Factory creates a new instance on every lookup, unlike the single definitions.
    factory { ImagePrefetcher(androidContext()) }
    single { WaterRepository2(get()) }
    factory { HelpRemoteDataSource(get()) }
} + commonModule + questionnaireModule

/**
 * The di3 definitions the home screens inject (the dashboard view model, the content repository
 * and its data source) and the signed-in scope with its activity callbacks.
 */
val homeDefinitions = module {
    viewModel(definition = DashboardHomeViewModelDefinition)
    single(definition = UserRepositoryDefinition)
    single(definition = SettingsRepositoryDefinition)
    scope(named("AuthenticatedModules"), ScopedModuleDefinition)
}

/**
 * The di3 definitions the vitals screens inject: the vitals repository over its remote source,
 * the home and history view models, the logging view models and the result screen's.
 */
val vitalsDefinitions = module {
    single(definition = PreferencesRepositoryDefinition)
    single(definition = SessionStoreDefinition)
    viewModel(definition = VitalHomeViewModelFactory)
    viewModel(definition = VitalHistoryViewModelFactory)
    viewModel(definition = LogBloodPressureViewModelFactory)
    viewModel(definition = LogHeartRateViewModelFactory)
    viewModel(definition = LogTemperatureViewModelFactory)
    viewModel(definition = LogWeightViewModelFactory)
    viewModel(definition = ProfileViewModelDefinition)
    viewModel { app.bloodsugar.logging.LogBloodSugarViewModel(get()) }
    viewModel { vitals.mood.LogMoodViewModel(get()) }
    viewModel { vitals.VitalViewModel() }
    viewModel { sleep.LogSleepViewModel(get(), get(), get()) }
    // The sleep log's clock arithmetic works on a calendar of its own.
    factory { java.util.Calendar.getInstance() }
}

/** What startAuthScope loads once a user is signed in, and onShutdown unloads. */
val allModules: List<Module> = listOf(homeModule, homeDefinitions) + repositoryModules + videoCallDefinitions
    .plus(vitalsDefinitions)

/**
 * The di3 definitions of the video-call screens: the ringing and in-call view models, the doctor
 * info they share with their host, the meeting repository and the Chime meeting controller. A getter,
 * so that allModules above, initialised first, finds it.
 */
val videoCallDefinitions: Module get() = module {
    viewModel(definition = VideoCallViewModelFactory)
    viewModel(definition = InCallViewModelFactory)
    viewModel(definition = DoctorInfoViewModelFactory)
    factory { app.call.CallRepositoryImpl(get()) }
    factory { app.video.ChimeMeetingController(get()) }
}
