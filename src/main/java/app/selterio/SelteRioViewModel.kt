/*
 * Drives SelteRio navigation by posting nav states to navState. When it is created, it picks the
 * start state from the multi-profile flag. The navigate methods then replace that state with
 * category, form or category-detail states, and observers of navState react to each new value.
 */
package app.selterio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content.ContentRemoteDataSource
import app.setup.ConfigureFeatureStore
import app.storage.UserPreferences
import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.SelteRioCategory

/**
 * If multi profile is enabled the profile needs to be chosen first,
 * otherwise the first doctor is shown
 */
class SelteRioViewModel(contentRepository: ContentRemoteDataSource, localStorage: UserPreferences, config: ConfigureFeatureStore) : ViewModel() {

    val navState = MutableLiveData<SelteRioNavState>()

    init {
        val doctors = contentRepository.getDoctors()
        when {
            localStorage.isMultiProfile -> {
                //required profiles
                val requiredProfile = config.getSelteRioProfiles()
                // With no configured profiles, every doctor is offered; otherwise only doctors
                // whose profile is in the configured list are offered.
                val filteredProfiles = if (requiredProfile.isNullOrEmpty()) {
                    contentRepository.getDoctors()
                } else {
                    contentRepository.getDoctors()
                            ?.filter { it.profile in requiredProfile }
                }
                // A null doctor list becomes an empty list rather than null.
                navState.value = SelteRioProfilesNavState(filteredProfiles ?: arrayListOf())
            }
            else -> {
                // With no doctors, null is passed to the start state.
                val doctor = doctors?.firstOrNull()
                navState.value = SelteRioCategoryStartDestinationNavState(doctor)
            }
        }
    }

    /**
     * @param [fromFragment] identifies to which screen it needs to navigate back
     */
    fun navigateToDoctorCategory(doctor: Doctor?, fromFragment: Int?) {
        // fromFragment travels in the state so the category screen can go back to it.
        navState.value = SelteRioCategoryNavState(doctor, fromFragment)
    }

    fun navigateToForm(category: SelteRioCategory, provider: String?) {
        navState.value = SelteRioFormNavState(category, provider)
    }

    fun navigateToCategory(category: SelteRioCategory) {
        navState.value = SelteRioCategoryDetailNavState(category)
    }
}
