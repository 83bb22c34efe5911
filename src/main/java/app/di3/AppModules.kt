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
import android.content.pm.ApplicationInfo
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
        HttpLoggingInterceptor().setLevel(
            if ((androidContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                HttpLoggingInterceptor.Level.BODY
            else
                HttpLoggingInterceptor.Level.NONE
        )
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
 * The di3 definitions of the video-call screens: the ringing and in-call view models, the doctor
 * info they share with their host, the meeting repository and the Chime meeting controller.
 */
val videoCallDefinitions = module {
    viewModel(definition = VideoCallViewModelFactory)
    viewModel(definition = InCallViewModelFactory)
    viewModel(definition = DoctorInfoViewModelFactory)
    factory { app.call.CallRepositoryImpl(get()) }
    factory(definition = DatabaseHelperFactoryDefinition)
}

/**
 * The di3 definitions the learn, help, messages, support and reach-out screens inject: their view
 * models and the repositories and data sources behind them.
 */
val learnHelpDefinitions = module {
    viewModel(definition = LearnHomeViewModelFactory)
    viewModel(definition = ArticleCategoryViewModelFactory)
    viewModel(definition = ArticleViewModelDefinition)
    viewModel(definition = MultiProfileViewModelDefinition)
    single(definition = CryptoServiceDefinition)
    single(definition = NetworkClientDefinition)
    viewModel(definition = SupportViewModel2Factory)
    viewModel(definition = HelpHomeViewModelFactory)
    viewModel(definition = HelpViewModelFactory)
    single(definition = ReminderFactoryDefinition)
    viewModel(definition = ExerciseViewModelDefinition)
    viewModel(definition = MessagesViewModelDefinition)
    single(definition = AuthTokenSingleDefinition)
    single(definition = AuthInterceptorSingleDefinition)
}

/**
 * The di3 definitions the appointment screens inject (the shared appointment view model with its
 * repository and data source, the upcoming and past lists' view models, the feature store that lists
 * the topics), the doctor switch's view model, and the profile's data and view models.
 */
val appointmentsDefinitions = module {
    viewModel(definition = AppointmentViewModelDefinition)
    viewModel { params -> AppointmentHomeViewModelFactory(this, params) }
    viewModel(definition = AppointmentFeedViewModelDefinition)
    single(definition = CacheSingleDefinition)
    single(definition = LoggerSingleDefinition)
    single(definition = ProfileRepositorySingleDefinition)
    // The profile's data and the view models of its password and doctor screens.
    single(definition = PatientSessionSingleDefinition)
    single(definition = QuestionnaireFactoryDefinition)
    viewModel(definition = AddDoctorViewModelDefinition)
    viewModel(definition = ChangePasswordViewModelDefinition)
    viewModel { params -> DoctorProfileViewModelFactory(this, params) }
    single(definition = LoggerFactoryDefinition)
    single(definition = ImAdapterFactoryDefinition)
    viewModel(definition = FacesheetViewModelDefinition)
}

/**
 * The di3 definitions of the activities (list, physical activity log and history, meditation,
 * yoga and exercise) and of the checklists.
 */
val activityDefinitions = module {
    single(definition = WrapApiSingleDefinition)
    single(definition = SessionStoreSingleDefinition)
    viewModel(definition = ActivitiesHomeViewModelFactory)
    viewModel(definition = PhysicalActivityViewModelFactory)
    viewModel(definition = PhysicalActivityHistoryViewModelDefinition)
    single(definition = SettingsRepositoryFactoryDefinition)
    single(definition = SessionStoreFactoryDefinition2)
    viewModel(definition = ChecklistViewModelFactory)
    viewModel(definition = ChecklistHomeViewModelFactory)
    viewModel(definition = ChecklistDetailViewModelFactory)
    viewModel(definition = ChecklistHistoryViewModelFactory)
    viewModel(definition = TaskDetailViewModelFactory)
    viewModel(definition = MeditationViewModelDefinition)
    single(definition = ApiClientDefinition)
}

/**
 * The di3 definitions of the medication and symptom screens: their data sources, repositories and
 * view models.
 */
val medsymDefinitions = module {
    single(definition = AuthStoreDefinition)
    single(definition = DeviceStoreDefinition)
    viewModel(definition = AddMedicationViewModelDefinition)
    single(definition = LocalDataSourceDefinition)
    single(definition = RemoteDataSourceDefinition)
    viewModel(definition = RenleNoViewModelDefinition)
    factory(definition = ImResourceFactoryDefinition)
    viewModel(definition = SolteTixViewModelFactory)
    viewModel(definition = ScheduleViewModelDefinition)
    viewModel(definition = ScheduledMedicationViewModelDefinition)
    viewModel(definition = AsNeededMedicationViewModelFactory)
    viewModel(definition = HistoryViewModelFactory)
    viewModel { medication.history.ScheduledHistoryViewModel(get(), get()) }
    viewModel(definition = SymptomHomeViewModelDefinition)
}

/** The food, water and bowel screens' view models and the data sources they reach. */
val foodDefinitions = module {
    single(definition = SyncManagerDefinition)
    viewModel(definition = WaterHomeViewModelFactory)
    viewModel(definition = DallaNexViewModelFactory)
    single(definition = HttpConfigSingleDefinition)
    single(definition = JsonParserSingleDefinition)
    single(definition = AuthInterceptorFactoryDefinition)
    viewModel(definition = BowelHomeViewModelFactory)
    viewModel(definition = BowelRecordViewModelFactory)
    viewModel(definition = BowelHistoryViewModelFactory)
    viewModel(definition = ClinicDataFactory)
    viewModel(definition = FoodViewModelFactory)
    viewModel(definition = AddFoodViewModelFactory)
    viewModel(definition = FoodSearchViewModelFactory)
    viewModel(definition = FoodListViewModelFactory)
    viewModel(definition = FoodHistoryViewModelFactory)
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

/** The di3 definitions of the messages list and of the reach-out flow (categories, doctors, form). */
val messagesDefinitions = module {
    viewModel(definition = CategoriesViewModelDefinition)
    viewModel(definition = SelteRioViewModelDefinition)
    viewModel(definition = SelteRioFormViewModelDefinition)
    factory(definition = UserRepositoryFactoryDefinition)
    factory(definition = DeviceStoreFactoryDefinition)
}

/** The di3 definition of the profile's view model, shared by the profile screens. */
val profileDefinitions = module {
    viewModel(definition = ProfileViewModelDefinition2)
}

val meditationDefinitions = module {
    viewModel(definition = SettingsViewModelDefinition)
    viewModel(definition = YogaExerciseViewModelFactory)
}

/** The feature switch the push notification service reads. */
val pushDefinitions = module {
    single(definition = ChatSocketFactoryDefinition)
}

/** What startAuthScope loads once a user is signed in, and onShutdown unloads. */
val allModules: List<Module> = listOf(homeModule, homeDefinitions) + repositoryModules +
    videoCallDefinitions + learnHelpDefinitions + appointmentsDefinitions + activityDefinitions +
    medsymDefinitions + foodDefinitions + vitalsDefinitions + messagesDefinitions +
    profileDefinitions + meditationDefinitions + pushDefinitions
