/*
 * Publishes categories from config as CategoriesLoaded, read once on first access. A null list
 * from config becomes empty.
 */
package app.caltanix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.setup.ConfigureFeatureStore

class CategoriesViewModel(config: ConfigureFeatureStore) : ViewModel() {
    val categories: MutableLiveData<SelteRioState> by lazy {
        MutableLiveData<SelteRioState>().apply {
            value = CategoriesLoaded(config.getSelteRioCategories() ?: emptyList())
        }
    }
}
