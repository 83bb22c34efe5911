/*
 * Fetches the patient's meeting through MeetingRepository, resolves the doctor's name and photo,
 * and posts the result to state as a DoctorState. answer() turns a loaded state into
 * DoctorErrorState with the same details, and updatePermissions sends the denied camera and
 * microphone flags. Failures are logged, and with a null patientId neither startRinging nor
 * updatePermissions does anything.
 */
package videocall.ringing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ContentRepository
import com.calnovex.patient.models.PatchUserRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger
import app.meeting.MeetingRepository

class VideoCallViewModel(
    private val patientId: String?,
    private val repository: MeetingRepository,
    private val contentRepository: ContentRepository
) : ViewModel() {

    val state = MutableLiveData<DoctorState>()

    fun startRinging(doctorName: String?, doctorPhoto: String?) {
        if (patientId != null) {
            viewModelScope.launch {
                try {
                    val meeting = repository.getMeeting(patientId)
                    // If no name was passed in, the doctor is looked up among the patient's
                    // doctors by the meeting's provider; otherwise the given name and photo are
                    // used directly.
                    if (doctorName.isNullOrEmpty()) {
                        // The catch operator covers only the upstream flow and posts
                        // DoctorLoadingState with the original name and photo. Exceptions thrown
                        // inside collect reach the outer try instead.
                        contentRepository.getDoctors(patientId).catch { cause ->
                            Logger.error(cause)
                            state.postValue(DoctorLoadingState(doctorName, doctorPhoto))
                        }.collect {
                            val doctor = it?.find { doctor -> doctor.provider == meeting.provider }
                            // An emission with no matching doctor posts nothing, so the state
                            // stays as it was.
                            if (doctor != null) {
                                state.postValue(
                                    DoctorLoadedState(
                                        meeting.meeting,
                                        doctor.name,
                                        doctor.image
                                    )
                                )
                            }
                        }
                    } else {
                        state.postValue(DoctorLoadedState(meeting.meeting, doctorName, doctorPhoto))
                    }
                } catch (e: Exception) {
                    state.postValue(DoctorLoadingState(doctorName, doctorPhoto))
                    Logger.error(e)
                }
            }
        }
    }

    fun answer() {
        // This reads state.value, so a value still pending from postValue is not seen yet; setting
        // value also requires the main thread.
        val currentState = state.value
        if (currentState is DoctorLoadedState) {
            state.value =
                DoctorErrorState(currentState.doctorInfo, currentState.name, currentState.photoUrl)
        }
    }

    fun updatePermissions(cameraDenied: Boolean?, audioRecordDenied: Boolean?) {
        if (patientId != null) {
            val request = PatchUserRequest(
                cameraPermissionDisabled = cameraDenied,
                micPermissionDisabled = audioRecordDenied
            )
            viewModelScope.launch {
                try {
                    repository.updateUser(patientId, request)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
        }
    }
}
