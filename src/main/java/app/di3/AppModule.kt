/*
 * Registers how to build the app's services in a Koin module when this object is invoked with that
 * module. A `single` binding builds its instance on first request and returns that same instance
 * afterwards. A `factory` binding builds a new instance on every request. Most constructors take
 * one argument, resolved by `get()` from whatever binding in the graph matches the parameter's
 * type. The definition lambdas run only when something requests them, so the order of the lines
 * below does not decide construction order.
 */
package app.di3

import app.activity.repository.ActivityRemoteDataSource
import app.activity.repository.ActivityRepository
import app.activitylog.data.ActivityLogRemoteDataSource
import app.activitylog.data.ActivityLogRepository
import app.api.PatientApi
import app.api.PlanInfoApi
import app.bowel.BowelDisplayHelper
import app.bowel.data.BowelRemoteDataSource
import app.bowel.data.BowelRepository2
import app.checklist3.ChecklistRemoteDataSource
import app.checklist3.ChecklistRepository
import app.content.ContentRemoteDataSourceImpl
import app.content.ContentRepository
import app.help.repository.HelpRemoteDataSource
import app.help.repository.HelpRepositoryImpl
import app.message.data.MessageRemoteDataSource
import app.message.data.MessageRepository
import app.network.FormUploadService
import app.network.HttpCacheProvider
import app.network.UploadApi
import app.profile.facesheet2.FacesheetDataSourceImpl
import app.profile.facesheet2.FacesheetRemoteDataSource
import app.setup.ConfigureFeatureStore
import app.setup.FeatureFlags
import app.setup.ImagePrefetcher
import app.setup.PermissionHelper
import app.symptom.repository.SymptomRemoteDataSource
import app.symptom.repository.SymptomRepository2
import app.ticket.api.TicketApiDataSource
import app.ticket.api.TicketRepository
import app.util.DensityConverter
import app.video.ChimeMeetingController
import api.appointment.AppointmentRemoteDataSource
import api.appointment.AppointmentRepositoryImpl
import api.food.FoodRemoteDataSource
import api.food.FoodRepository
import com.calnovex.questionnaire.core.questions.QuestionAnswerFormatter
import com.calnovex.questionnaire.core.questions.S3FileUploader
import customtab.CustomTabLauncher
import java.util.Calendar
import meditation.MeditationGateway
import meditation.MeditationViewModel
import medication.MedicationRemoteDataSource
import medication.MedicationRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import patient.profile.repository.ProfileRemoteDataSourceImpl
import patient.profile.repository.ProfileRepository
import questionnaire.mapper.QuestionnaireMapper
import questionnaire.ui.QuestionViewFactory
import sync.SyncService
import uadata.UaRemoteDataSource
import uadata.UaRepository
import user.data.UserApiDataSource
import user.data.UserRepository
import vitals.data.VitalRemoteDataSource
import vitals.data.VitalRepository
import water.WaterRemoteDataSource
import water.WaterRepository2
import web.html.HtmlTemplates

/**
 * Because the object implements `Function1<Module, Unit>`, it can be called as `AppModule(module)`
 * or passed wherever a `(Module) -> Unit` is accepted.
 */
object AppModule : Function1<Module, Unit> {

    /**
     * Every registration goes into the `module` passed in; nothing is kept on this object.
     */
    override fun invoke(module: Module) {
        // region Provider Impl
        module.single { MeditationViewModel(get()) }
        module.single { MeditationGateway(get()) }
        module.single { PlanInfoApi(get()) }
        module.single { HttpCacheProvider(get()) }
        module.single { SyncService(get()) }
        module.single { PatientApi(get()) }
        module.single { UploadApi(get()) }
        module.single { FormUploadService(get()) }
        module.scope(named("AuthenticatedModules")) {
        }
        // `ImagePrefetcher` is a factory, so each injection point gets its own instance.
        module.factory { ImagePrefetcher(get()) }
        // Each feature registers its remote data source next to the repository that may consume
        // it. The repository's `get()` is satisfied by whichever registered type fits its
        // constructor.
        module.single { ActivityRemoteDataSource(get()) }
        module.single { ActivityRepository(get()) }
        module.single { MessageRemoteDataSource(get()) }
        module.single { MessageRepository(get()) }
        // Each request for a `Calendar` runs `Calendar.getInstance()` again, giving a new instance
        // set to the current time. A `single` here would keep returning the one instance created
        // at first resolution, with the time it held then.
        module.factory { Calendar.getInstance() }
        module.single { ConfigureFeatureStore(get()) }
        module.single { QuestionViewFactory(get()) }
        module.single { QuestionnaireMapper(get()) }
        module.single { QuestionAnswerFormatter(get()) }
        module.single { AppointmentRemoteDataSource(get()) }
        module.single { AppointmentRepositoryImpl(get()) }
        module.single { VitalRemoteDataSource(get()) }
        module.single { VitalRepository(get()) }
        module.single { ContentRemoteDataSourceImpl(get()) }
        module.single { ContentRepository(get()) }
        module.single { MedicationRemoteDataSource(get()) }
        module.single { MedicationRepository(get()) }
        module.single { SymptomRemoteDataSource(get()) }
        module.single { SymptomRepository2(get()) }
        module.single { ActivityLogRemoteDataSource(get()) }
        module.single { ActivityLogRepository(get()) }
        // A no-argument factory, so a new `HtmlTemplates` is created on every request.
        module.factory { HtmlTemplates() }
        module.single { WaterRemoteDataSource(get()) }
        module.single { WaterRepository2(get()) }
        // Food bindings are factories, unlike the singles around them. Two holders of
        // `FoodRepository` therefore never share an instance, and neither do their data sources.
        module.factory { FoodRemoteDataSource(get()) }
        module.factory { FoodRepository(get()) }
        module.single { BowelRemoteDataSource(get()) }
        module.single { BowelRepository2(get()) }
        module.single { BowelDisplayHelper(get()) }
        module.single { FeatureFlags(get()) }
        module.single { ProfileRemoteDataSourceImpl(get()) }
        module.single { ProfileRepository(get()) }
        // Both facesheet types are factories, so every request builds a fresh object.
        module.factory { FacesheetDataSourceImpl(get()) }
        module.factory { FacesheetRemoteDataSource(get()) }
        module.single { S3FileUploader(get()) }
        module.single { CustomTabLauncher(get()) }
        // The repository is listed before its data source. This is fine because neither lambda
        // runs until something is requested.
        module.factory { ChecklistRepository(get()) }
        module.factory { ChecklistRemoteDataSource(get()) }
        module.factory { TicketRepository(get()) }
        module.factory { TicketApiDataSource(get()) }
        module.factory { UaRepository(get()) }
        module.factory { UaRemoteDataSource(get()) }
        module.factory { ChimeMeetingController(get()) }
        module.factory { PermissionHelper(get()) }
        module.factory { UserRepository(get()) }
        module.factory { UserApiDataSource(get()) }
        module.factory { HelpRepositoryImpl(get()) }
        module.factory { HelpRemoteDataSource(get()) }
        // `DensityConverter` takes no dependency and is rebuilt on each request.
        module.factory { DensityConverter() }
        // endregion
    }
}
