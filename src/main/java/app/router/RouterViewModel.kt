/*
 * Chooses a route by looking up the user's doctors once. init launches a coroutine in
 * viewModelScope that reads the first list from ContentRepository.getDoctors for the stored email
 * and takes the first doctor in it. A doctor with a non-empty name produces DoctorSelectedState,
 * together with the subject and verified values passed to init. Anything else produces
 * CallEndEvent.instance, and both results are posted to routeState.
 */
package app.router

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ContentRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import logging.Logger

class RouterViewModel(
        private val email: String?,
        private val contentRepo: ContentRepository
) : ViewModel() {

    val routeState = MutableLiveData<RouterState>()

    /**
     * When the email is null, nothing is launched and routeState keeps its previous value.
     */
    fun init(subject: String?, verified: Boolean) {
        email?.let { email ->
            viewModelScope.launch {
                launch {
                    // Errors are passed to Logger.error; firstOrNull() returns only the first emitted list, or null.
                    contentRepo.getDoctors(email)
                            .catch { Logger.error(it) }
                            .firstOrNull()?.firstOrNull()
                            .let {
                                val doctorName = it?.name
                                // For example, an empty list, a flow that fails, or a doctor whose
                                // name is "" all lead to the else branch.
                                if (it != null && !doctorName.isNullOrEmpty()) {
                                    routeState.postValue(DoctorSelectedState(doctorName, it.image, subject, verified))
                                } else {
                                    routeState.postValue(CallEndEvent.instance)
                                }
                            }
                    // Cancels this inner coroutine's own scope once a route has been posted.
                    cancel()
                }
            }
        }
    }
}
