/*
 * Declares a Koin module that tells the container how to build the home screen's objects, each
 * resolving its constructor arguments by type through get(). Koin builds an instance only when it
 * is first requested. Moshi, ContentRepository, PatientApi, UserPreferences, BeautifulTime and
 * WeekDates are not declared here, so another module loaded into the same container has to provide
 * them.
 */
package app.di

import app.ixdanex.IxdaNexCardViewModel
import app.dashboard.HomeDashboardViewModel
import app.base.AuthStore
import app.base.HomeMenuBuilder
import app.content.ContentRepository
import app.home.DashboardAppointmentViewModel
import app.home.DashboardMedicationViewModel
import app.home.ixdanex.ChecklistItemMapper
import app.home.ixdanex.QuestionnaireItemMapper
import app.home.ixdanex.SymptomItemMapper
import app.home.ixdanex.VitalCardHelper
import app.home.message.MessageCardViewModel
import app.home.repository.HomeRemoteDataSource
import app.home.repository.HomeRepository
import app.home.symptoms.SymptomCardViewModel
import app.home.viewmodel.QuickActionsViewModel
import app.learn2.LearnCardViewModel
import app.storage.UserPreferences
import app.theme.AppBaseTheme
import app.api.PatientApi
import calendar.BeautifulTime
import calendar.WeekDates
import com.squareup.moshi.Moshi
import home.cards.activities.ActivityCardViewModel
import home.checklist.ChecklistHomeViewModel
import model.extra.BaseAdapterImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import summary.SummaryBuilder
import update.viewmodel.UpdateInfoViewModel

// View models, card mappers and repositories of the home screen.
val module = module {
    // A viewModel definition is built through the Android ViewModel machinery, so each owner
    // reuses one instance until that owner is cleared.
    viewModel { AppBaseTheme() }
    viewModel { QuickActionsViewModel(get<Moshi>()) }
    viewModel { ActivityCardViewModel(get<ContentRepository>()) }
    viewModel { HomeDashboardViewModel() }
    viewModel { SymptomCardViewModel(get<ContentRepository>()) }
    viewModel { LearnCardViewModel(get<ContentRepository>()) }
    viewModel { SummaryBuilder(get<BeautifulTime>()) }
    viewModel { BaseAdapterImpl() }
    viewModel { MessageCardViewModel(get<PatientApi>(), get<UserPreferences>(), get<ContentRepository>()) }
    viewModel { DashboardAppointmentViewModel() }
    // The four helpers it takes are factory definitions, so every new instance of this view model
    // gets its own fresh helpers, and the order of the get() calls follows the constructor's
    // parameter order.
    viewModel {
        IxdaNexCardViewModel(
            get<Moshi>(),
            get<VitalCardHelper>(),
            get<ChecklistItemMapper>(),
            get<SymptomItemMapper>(),
            get<QuestionnaireItemMapper>(),
            get<PatientApi>(),
            get<UserPreferences>()
        )
    }
    viewModel { ChecklistHomeViewModel() }
    viewModel { UpdateInfoViewModel() }
    viewModel { DashboardMedicationViewModel() }

    // A factory builds a new object on every get(), and androidContext() fails unless startKoin
    // registered an Android context.
    factory { VitalCardHelper(androidContext(), get<BeautifulTime>()) }
    factory { ChecklistItemMapper(androidContext()) }
    factory { QuestionnaireItemMapper(get<WeekDates>()) }
    factory { SymptomItemMapper(androidContext(), get<BeautifulTime>(), get<WeekDates>()) }

    // A single is created once, on first use, and then shared, so HomeRepository and anything else
    // asking for HomeRemoteDataSource receive the same source object.
    single { HomeRemoteDataSource(get<PatientApi>()) }
    single { HomeRepository(get<HomeRemoteDataSource>()) }
    single { AuthStore() }
    single { HomeMenuBuilder() }
}
