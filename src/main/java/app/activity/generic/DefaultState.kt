/*
 * Holds a loading flag and the list of items shown on the generic activity screen.
 */
package app.activity.generic

import com.calnovex.patient.activity.yogaexercise.YogaExerciseViewModel

data class DefaultState(
  val isLoading: Boolean = false,
  val genericDisplayData: List<YogaExerciseViewModel.GenericActivityHomeAdapterItem>
) : StringResources()
