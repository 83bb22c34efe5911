/*
 * Carries everything needed to create or look up a view model: its class, optional qualifier,
 * parameters and bundle, the store and an optional saved-state owner.
 */
package app.viewmodel4

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

class ViewModelParameters<T : Any>(
  val clazz: KClass<T>,
  val qualifier: org.koin.core.qualifier.Qualifier?,
  val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
  val bundle: Bundle?,
  val store: ViewModelStore,
  val savedStateOwner: androidx.savedstate.SavedStateRegistryOwner?
)
