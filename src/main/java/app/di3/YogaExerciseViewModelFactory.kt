/*
 * Builds a YogaExerciseViewModel from two scope-resolved repositories, content and activity.
 */
package app.di3

import app.content.ContentRepository
import app.activity.repository.ActivityRepository
import com.calnovex.patient.activity.yogaexercise.YogaExerciseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object YogaExerciseViewModelFactory : (Scope, ParametersHolder) -> YogaExerciseViewModel {
    /**
     * They are passed positionally, content repository first; the parameters holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): YogaExerciseViewModel =
        YogaExerciseViewModel(scope.get<ContentRepository>(), scope.get<ActivityRepository>())
}
