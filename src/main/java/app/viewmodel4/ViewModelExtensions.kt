/*
 * Builds a ViewModelProvider over the parameters' store and fetches the requested view model from
 * it. createProvider pairs the store with a factory chosen from the parameters. getViewModel takes
 * the class from the parameters and looks the view model up by that class.
 */
package app.viewmodel4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

private fun <T : ViewModel> bn.a_2.createFactory(viewModelParameters: ViewModelParameters<T>): ViewModelProvider.Factory {
  // The nm.b_2 factory is used only when both a saved-state owner and a bundle are present;
  // otherwise nm.a_2 is used.
  return if (viewModelParameters.savedStateOwner != null && viewModelParameters.bundle != null) {
    nm.b_2(this, viewModelParameters)
  } else {
    nm.a_2(this, viewModelParameters)
  }
}

fun <T : ViewModel> bn.a_2.createProvider(viewModelParameters: ViewModelParameters<T>): ViewModelProvider {
  return ViewModelProvider(viewModelParameters.store, createFactory(viewModelParameters))
}

fun <T : ViewModel> ViewModelProvider.resolveViewModel(
  viewModelParameters: ViewModelParameters<T>,
  qualifier: zm.a_2?,
  javaClass: Class<T>,
): T {
  // When a qualifier is set, its string form is the key, so different qualifiers get separate
  // instances within one store.
  return if (viewModelParameters.qualifier != null) get(qualifier.toString(), javaClass) else get(
    javaClass
  )
}

fun <T : ViewModel> ViewModelProvider.getViewModel(
  viewModelParameters: ViewModelParameters<T>
): T {
  val javaClass = viewModelParameters.clazz.java
  return resolveViewModel(viewModelParameters, viewModelParameters.qualifier, javaClass)
}
