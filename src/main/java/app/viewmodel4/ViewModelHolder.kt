/*
 * Holds a view model store and an optional saved-state registry owner, and fromOwner takes only
 * the owner's store, leaving the saved-state owner null.
 */
package app.viewmodel4

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelHolder(val store: ViewModelStore, val savedState: androidx.savedstate.SavedStateRegistryOwner? = null) {
  companion object {
    fun fromOwner(storeOwner: ViewModelStoreOwner): ViewModelHolder {
      return ViewModelHolder(store = storeOwner.viewModelStore)
    }
  }
}
