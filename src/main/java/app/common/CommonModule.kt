package app.common

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import questionnaire.QnnaireHomeViewModel

/**
 * Definitions shared by the signed-in screens that no feature module holds; loaded with the
 * repository modules.
 */
val commonModule = module {
    viewModel { QnnaireHomeViewModel() }
}
