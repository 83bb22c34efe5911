/*
 * Creates a DigitalSignViewModel. Its ImageUploadViewModel dependency is itself resolved from the
 * Koin scope rather than built here.
 */
package app.di3

import com.calnovex.questionnaire.core.questions.DigitalSignViewModel
import com.calnovex.questionnaire.core.questions.ImageUploadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val QuestionsViewModelFactory : Function2<Scope, ParametersHolder, DigitalSignViewModel>
    get() = { scope, parameters -> DigitalSignViewModel(scope.get(ImageUploadViewModel::class, null, null)) }
