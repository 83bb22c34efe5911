/*
 * Exposes one patient's activity dashboard as observable state: first a loading state, then a
 * default state for each value the repository flow emits.
 */
package app.activities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ContentRepository
import kotlinx.coroutines.launch

class ActivitiesHomeViewModel(
    private val repository: ContentRepository
) : ViewModel() {
    val dashboardState = MutableLiveData<ActivitiesState>()

    fun getDashboard(patientId: String) {
        // Set synchronously before launching, so observers see loading first; setValue requires
        // the main thread, while later emissions use postValue.
        dashboardState.value = ActivitiesLoadingState()

        viewModelScope.launch {
            repository.getActivityDashboard(patientId).collect {
                dashboardState.postValue(DefaultState(dashboard = it))
            }
        }
    }
}
