/*
 * Loads a patient's doctors as list items, marks a just-added doctor, and can then confirm a new
 * doctor from deeplink data, reporting each step through the single state LiveData. getDoctors
 * sets IdleState and fetches the list with a forced refresh. It then posts DoctorListLoaded, waits
 * 100 ms and, when deeplink data is present, passes the built items to confirmDoctor.
 * confirmDoctor posts a loading item, checks the deeplink's auth and provider, and then either
 * posts an error removal or fetches the doctor and posts the extended list. Only a successful
 * confirmation triggers refreshContent, which reloads the user's content from the network.
 */
package com.calnovex.patient.profile.doctor

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ContentRepository
import app.deeplink.ErrorStringRes
import app.deeplink.NewDoctorDeeplinkData
import app.doctors.list.DoctorAdapterItem
import app.doctors.list.DoctorItemRemoval
import app.doctors.list.DoctorItemUpdate
import app.doctors.list.DoctorListEvent
import app.doctors.list.DoctorListLoaded
import app.doctors.list.IdleState
import com.calnovex.core.models.Doctor
import patient.profile.repository.ProfileRepository
import logging.Logger
import com.calnovex.utils.network.CachePolicy
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MyDoctorsViewModel(
    private val profileRepository: ProfileRepository,
    private val contentRepository: ContentRepository
) : ViewModel() {


    /**
     * getDoctors assigns value directly, so it must be called on the main thread; the other
     * updates use postValue and can come from coroutines.
     */
    val state = MutableLiveData<DoctorListEvent>()

    private fun confirmDoctor(
        deeplinkData: NewDoctorDeeplinkData,
        patientId: String,
        currentDoctors: List<DoctorAdapterItem>?,
    ) {

        // A loading placeholder is posted before any check, and every outcome below posts a
        // further event after it.
        state.postValue(
            DoctorItemUpdate(
                DoctorAdapterItem(
                    doctor = null,
                    type = DoctorItemType.LOADING_DOCTOR
                )
            )
        )

        // Duplicates are matched on provider alone; when currentDoctors is null, no duplicate can
        // be found.
        val currentDoc = currentDoctors?.find {
            it.doctor?.provider == deeplinkData.provider
        }

        // The auth check comes first. For example, patientId "p1" with deeplink auth "p2" yields
        // INVALID_AUTH_ID even when the provider is already listed.
        val confirmationErrorEvent: ConfirmationCheck = when {
            patientId != deeplinkData.auth -> {
                // make sure patient auth is same as deeplink
                ConfirmationCheck.INVALID_AUTH_ID
            }

            currentDoc != null -> {
                ConfirmationCheck.DUPLICATE_DOCTOR
            }

            else -> {
                ConfirmationCheck.NONE
            }
        }

        when (confirmationErrorEvent) {
            // A duplicate is reported as a removal event that carries the existing doctor and
            // DUPLICATE_DOCTOR.
            ConfirmationCheck.DUPLICATE_DOCTOR -> {
                state.postValue(
                    DoctorItemRemoval(
                        DoctorAdapterItem(
                            doctor = currentDoc?.doctor,
                            type = DoctorItemType.EXISTING_DOCTOR,
                            error = confirmationErrorEvent
                        )
                    )
                )
            }

            ConfirmationCheck.NONE -> {
                viewModelScope.launch {
                    try {
                        // The deeplink's provider is passed as userId and its confirmation token
                        // as doctorId.
                        val doctor = profileRepository.getDoctorForPatient(
                            userId = deeplinkData.provider,
                            doctorId = deeplinkData.confirmationToken
                        )
                        // The confirmed doctor is appended after the current items, or forms a
                        // one-item list when there were none.
                        val updatedList =
                            (currentDoctors ?: listOf()) +
                                DoctorAdapterItem(
                                    doctor = doctor,
                                    type = DoctorItemType.CONFIRMED_DOCTOR
                                )
                        state.postValue(DoctorListLoaded(updatedList))
                        refreshContent(patientId)
                    } catch (e: Exception) {
                        // Any failure while fetching or posting ends in an ERROR_DOCTOR removal
                        // carrying VERIFICATION_API_ERROR.
                        Logger.error(e)
                        state.postValue(
                            DoctorItemRemoval(
                                DoctorAdapterItem(
                                    doctor = null,
                                    type = DoctorItemType.ERROR_DOCTOR,
                                    error = ConfirmationCheck.VERIFICATION_API_ERROR
                                )
                            )
                        )
                    }
                }
            }

            else -> {
                // Only INVALID_AUTH_ID can reach this branch, since the other two checks are
                // handled above.
                state.postValue(
                    DoctorItemRemoval(
                        DoctorAdapterItem(
                            doctor = null,
                            type = DoctorItemType.ERROR_DOCTOR,
                            error = confirmationErrorEvent
                        )
                    )
                )
            }
        }

    }

    /**
     * The flow is collected only for its side effect: emitted values are dropped, and errors are
     * logged instead of thrown.
     */
    private fun refreshContent(patientId: String) {
        viewModelScope.launch {
            contentRepository.getUserContent(
                userId = patientId,
                cachePolicy = CachePolicy.NETWORK_ONLY
            ).catch {
                Logger.error(it)
            }.collect {
            }
        }
    }

    fun getDoctors(
        userId: String,
        newDoctor: Doctor?,
        deeplinkData: NewDoctorDeeplinkData?
    ) {
        state.value = IdleState
        viewModelScope.launch {
            try {
                // Flow errors are logged by catch. If the flow then ends without emitting, first()
                // throws, the outer catch logs it, and state stays at IdleState.
                val doctorList = profileRepository.getDoctors(
                    userId = userId,
                    forceRefresh = true
                ).catch { Logger.error(it) }.first()
                val doctorItems: MutableList<DoctorAdapterItem> = doctorList.map {
                    DoctorAdapterItem(
                        doctor = it,
                        type = DoctorItemType.EXISTING_DOCTOR,
                    )
                }.toMutableList()
                // find if a new doctor has been added, and update its view type
                if (newDoctor != null) {
                    // For example, items [A, B, C] with newDoctor matching B become [A, C, B as
                    // ADDED_DOCTOR], so the added doctor moves to the end.
                    val listIndex = doctorItems.indexOfFirst { item ->
                        item.doctor?.provider == newDoctor.provider
                    }
                    if (listIndex != -1) {
                        val addedDoctor = doctorItems.removeAt(listIndex)
                        val updatedDoctor = DoctorAdapterItem(
                            doctor = addedDoctor.doctor,
                            type = DoctorItemType.ADDED_DOCTOR
                        )
                        doctorItems.add(updatedDoctor)
                    }
                }
                state.postValue(
                    DoctorListLoaded(
                        doctorItems,
                        newDoctor
                    )
                )

                // postValue keeps only the latest pending value. Without this pause,
                // confirmDoctor's loading item could replace DoctorListLoaded before observers
                // receive it.
                delay(100)
                if (deeplinkData != null) {
                    // The items built here, including any ADDED_DOCTOR entry, serve as the current
                    // list for the duplicate check.
                    confirmDoctor(deeplinkData, userId, doctorItems)
                }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }


    /**
     * Each check carries the string resource for its message. NONE holds -1 and is never posted as
     * an error.
     */
    @JsonClass(generateAdapter = false)
    enum class ConfirmationCheck(@StringRes val stringRes: Int) {
        INVALID_AUTH_ID(ErrorStringRes.INVALID_AUTH_ID),
        VERIFICATION_API_ERROR(ErrorStringRes.VERIFICATION_API_ERROR),
        DUPLICATE_DOCTOR(ErrorStringRes.DUPLICATE_DOCTOR),
        NONE(-1)
    }


}
