/*
 * Keeps a symptom-logging request in one LiveData and submits it. The update methods edit the
 * current state's SymptomEvent in place, matching questions by id. Every new state is built with
 * that same requestModel reference, so edits carry through Loading, Success and Failed. renleNo
 * cleans and timestamps the request, then saves a new event or patches an existing one on
 * viewModelScope. postState copies the current TransferableState into each new state, so paging
 * flags set by onPageChanged survive transitions.
 */
package renleno.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.symptom.repository.SymptomRepository2

import com.calnovex.patient.models.response.PatchSymptomBody
import com.calnovex.patient.models.response.Question
import com.calnovex.patient.models.response.SymptomEvent

import kotlinx.coroutines.launch

import logging.Logger

import java.util.Locale

class RenleNoViewModel(val repository: SymptomRepository2) :
    ViewModel() {
    val state = MutableLiveData<ViewState>().apply {
        // Starts with an empty question list and time 0, so renleNo stamps the current time on
        // first save.
        value = IdleState(requestModel = SymptomEvent(ArrayList(), 0L, "symptom", null))
    }

    /**
     * Copies only question, type and id, with value null and a fresh mutable answer map, so a new
     * entry carries no earlier selection.
     */
    private fun copyQuestion(question: Question) = Question(
        question = question.question,
        type = question.type,
        id = question.id,
        value = null,
        answer = mutableMapOf()
    )

    /**
     * Requires state to already hold a value, which the initializer sets. Without the copy, each
     * new state would start with default flags, so isNextVisible would return to true and
     * isRecordEnabled to false. postValue delivers later, so state.value may still be the old
     * state right after this call.
     */
    private fun postState(state: ViewState) {
        state.transferableState = this.state.value!!.transferableState
        this.state.postValue(state)
    }

    fun renleNo(patientId: String, symptomId: String?) {
        // A null or empty symptomId means a new event; any other id means a patch.
        val isEdit = symptomId.isNullOrEmpty().not()
        postState(LoadingState(requestModel = state.value?.requestModel))
        val requestModel = state.value?.requestModel
        // Drops blank options from every question in place, so ["Head", " "] becomes ["Head"].
        requestModel?.question?.onEach { question ->
            question.option = question.option?.filter {
                it.isNotBlank()
            }?.toMutableList()
        }
        // A time of zero or less, like the initial 0L, becomes the current time, while a positive
        // time is kept.
        if ((state.value?.requestModel?.time ?: 0L) <= 0L) {
            requestModel?.time = System.currentTimeMillis()
        }
        // If the request is missing or invalid, nothing is sent and the state becomes failed.
        if (requestModel != null && requestModel.isValid) {
            viewModelScope.launch {
                try {
                    val logResponse = if (!isEdit) {
                        repository.saveSymptomEvent(
                            requestModel,
                            patientId
                        )
                    } else {
                        // experienced is true when the request has at least one question, and null
                        // otherwise.
                        val experienced = if (!requestModel.question.isNullOrEmpty()) true else null
                        // isEdit already excludes null and empty ids, so this catches
                        // whitespace-only ids; logResponse becomes null and success is still
                        // posted.
                        if (symptomId.isNullOrBlank()) {
                            Logger.error("Null symptom id should never happen")
                            null
                        } else {
                            repository.patchSymptom(
                                body = PatchSymptomBody(
                                    question = requestModel.question,
                                    experienced = experienced
                                ),
                                componentId = symptomId,
                                profileId = patientId
                            )
                        }
                    }
                    postState(
                        LogSuccessState(
                            logResponse = logResponse,
                            requestModel = state.value?.requestModel
                        )
                    )
                } catch (e: Exception) {
                    // Any exception from either repository call becomes a failed state and is
                    // logged.
                    postState(LogFailedState(requestModel = state.value?.requestModel))
                    Logger.exception(e)
                }
            }
        } else {
            postState(LogFailedState(requestModel = state.value?.requestModel))
        }
    }

    /**
     * A severity value replaces the detail answers and options of an existing entry.
     */
    fun updateSeverity(question: Question, value: Int, isSelected: Boolean) {
        val currentQuestion =
            state.value?.requestModel?.question?.find { it.id == question.id }

        when {
            // The first selection appends a copy to the request list, and later selections
            // overwrite value.
            isSelected -> when (currentQuestion) {
                null -> {
                    val newQuestion = copyQuestion(question)
                    newQuestion.value = value
                    (state.value?.requestModel?.question as MutableList?)?.add(newQuestion)
                }
                else -> {
                    currentQuestion.value = value
                }
            }
            else -> {
                currentQuestion?.value = null
            }
        }
        // This only affects an entry that existed before the call; a newly added copy is not
        // cleared here.
        currentQuestion?.answer = null
        currentQuestion?.option = null
    }

    /**
     * A detail answer clears the entry's value and options.
     */
    fun updateDetail(question: Question, key: String, value: String, isSelected: Boolean) {
        val currentQuestion =
            state.value?.requestModel?.question?.find { it.id == question.id }
        when {
            isSelected -> when {
                currentQuestion == null -> {
                    val newQuestion = copyQuestion(question)
                    (newQuestion.answer as MutableMap?)?.put(key, value)
                    (state.value?.requestModel?.question as MutableList?)?.add(newQuestion)
                }
                else -> {
                    // For single-choice questions the map is emptied first, so selecting b over
                    // {a} leaves only {b}.
                    if (question.single) {
                        (currentQuestion.answer as MutableMap?)?.clear()
                    }
                    when {
                        // answer is null after updateSeverity or toggleOption cleared it, so a new
                        // map is created here.
                        currentQuestion.answer == null -> {
                            currentQuestion.answer = mutableMapOf(Pair(key, value))
                        }
                        else -> {
                            (currentQuestion.answer as MutableMap?)?.set(
                                key,
                                value
                            )
                        }
                    }
                }
            }
            else -> (currentQuestion?.answer as MutableMap?)?.remove(key)
        }
        currentQuestion?.value = null
        currentQuestion?.option = null
    }

    fun toggleOption(question: Question, value: String, isSelected: Boolean) {
        val currentQuestion =
            state.value?.requestModel?.question?.find { it.id == question.id }

        when {
            isSelected -> when {
                currentQuestion == null -> {
                    val newQuestion = copyQuestion(question)
                    (newQuestion.option as MutableList?)?.add(value)
                    (state.value?.requestModel?.question as MutableList?)?.add(newQuestion)
                }
                else -> {
                    // Single-choice questions keep at most one option because the list is emptied
                    // before adding.
                    if (question.single) {
                        (currentQuestion.option as MutableList?)?.clear()
                    }
                    when {
                        currentQuestion.option != null -> when {
                            // Adds only if no option matches ignoring case in the default locale,
                            // so "Pain" blocks "pain"; deselecting removes only the exact string.
                            currentQuestion.option!!.find {
                                it.lowercase(Locale.getDefault()) == value.lowercase(
                                    Locale.getDefault()
                                )
                            } == null -> (currentQuestion.option as MutableList).add(
                                value
                            )
                        }
                        else -> currentQuestion.option =
                            mutableListOf(value)
                    }
                }
            }

            else -> (currentQuestion?.option as MutableList?)?.remove(value)
        }
        // An option selection clears the value and answer of an existing entry.
        currentQuestion?.value = null
        currentQuestion?.answer = null
    }

    fun onPageChanged(position: Int, lastPosition: Int) {
        val currentState = state.value
        currentState?.apply {
            // With lastPosition 3, positions 0 to 2 show next and position 3 hides it.
            transferableState.isNextVisible = position < lastPosition
            when {
                // Once reaching the last page enables record, it stays enabled even after paging
                // back.
                transferableState.isRecordEnabled.not() -> transferableState.isRecordEnabled =
                    position == lastPosition
            }
        }
        // Reassigns the mutated state with setValue so observers are notified, which LiveData
        // requires on the main thread.
        state.value = currentState
    }
}
