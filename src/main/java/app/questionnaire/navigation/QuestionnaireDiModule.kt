package app.questionnaire.navigation

import questionnaire.answers.HistoryDetailViewModel
import com.calnovex.questionnaire.core.detail.QnnaireDetailViewModel
import app.content.ContentRepository
import data.QuestionnaireRemoteDataSource
import data.QuestionnaireRepositoryImpl
import domain.QuestionnaireEventRepository
import history.QuestionnaireHistoryViewModel
import questionnaire.QuestionnaireViewModel as QuestionnaireHomeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.storage.SessionInfoProvider
import app.storage.UserPreferences
import thankyou.ThankYouViewModel
import questionnaire.mapper.QuestionnaireMapper
import questionnaire.ui.QuestionViewFactory
import com.calnovex.questionnaire.core.questions.QuestionAnswerFormatter
import app.api.PatientApi

/**
 * Repository and data source are singletons, so every view model here shares one repository
 * instance.
 */
val module: Module = module {

    single { QuestionnaireRemoteDataSource(get<PatientApi>()) }
    single { QuestionnaireRepositoryImpl(get<QuestionnaireRemoteDataSource>()) }
    single { QuestionnaireMapper(get()) }
    single { QuestionnaireEventRepository(get()) }
    single { QuestionViewFactory() }
    single { QuestionAnswerFormatter(get(), get()) }

    viewModel { QuestionnaireHomeViewModel(get<ContentRepository>()) }
    viewModel { QuestionnaireHistoryViewModel(get<QuestionnaireRepositoryImpl>()) }
    viewModel { HistoryDetailViewModel(get<QuestionnaireEventRepository>()) }
    // The session info is read once, when the view model is created, and is not refreshed after
    // that.
    viewModel {
        QuestionnaireViewModel(
            get<QuestionnaireRepositoryImpl>(),
            get<SessionInfoProvider>().getUserId()
        )
    }
    // This view model receives the application context, so it does not hold an activity reference.
    viewModel {
        QnnaireDetailViewModel(
            get<QuestionnaireRepositoryImpl>(),
            get<QuestionnaireMapper>(),
            get<SessionInfoProvider>(),
            androidApplication()
        )
    }
    // The user id is read from preferences at creation, so a later change needs a new view model.
    viewModel {
        ThankYouViewModel(
            get<QuestionnaireRepositoryImpl>(),
            get<UserPreferences>().userId
        )
    }
}
