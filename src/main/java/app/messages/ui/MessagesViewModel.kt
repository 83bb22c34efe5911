/*
 * Loads a patient's messages through MessageApi on viewModelScope and publishes a single
 * MessagesUiState to the messages LiveData. Each event becomes a MessageAdapterItem, and each of
 * its attachments carries a completion flag worked out from the response's referenced events and
 * checklist content. A failure while fetching or while building the state is logged and leaves
 * messages unchanged.
 */
package app.messages.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.message.data.MessageApi
import com.calnovex.patient.models.message.MessageContentType
import kotlinx.coroutines.launch
import logging.Logger

class MessagesViewModel(private val repository: MessageApi) : ViewModel() {

    val messages = MutableLiveData<MessagesUiState>()
    val pageSize = 40

    fun loadMessages(patientId: String, categoryCode: String?, messageId: String?) {
        viewModelScope.launch {
            // A failed fetch is logged and ends the coroutine before any state is posted.
            val response = try {
                repository.getMessages(patientId, pageSize, null, null, categoryCode)
            } catch (e: Exception) {
                Logger.error(e)
                return@launch
            }
            try {
                val uiState: MessagesUiState =
                    if (response.event.isNullOrEmpty() && categoryCode.isNullOrEmpty()) {
                        EmptyUiState(next = null)
                    } else {
                        // The last argument is the index of messageId among the events. With
                        // events [m1, m2] and messageId m2 it is 1; an id not found gives -1, and
                        // a null or blank id gives null.
                        DefaultUiState(
                            false,
                            response.event.map { message ->
                                val attachments = message.resolvedAttachments
                                    .map { attachment ->
                                        val completedEvent = response.refEvent?.find { it.id == attachment.referenceEvent }
                                        // The flag has three values: questionnaires get true or
                                        // false, checklists get true or null, and every other type
                                        // gets null.
                                        val completed: Boolean? = when (attachment.referenceType) {
                                            // This is true only when a reference event with the
                                            // attachment's referenceEvent id exists and its
                                            // completed field is non-null; a missing event gives
                                            // false.
                                            MessageContentType.QUESTIONNAIRE -> completedEvent?.completed != null
                                            // A checklist counts as completed only when every item is done; otherwise it stays unknown
                                            MessageContentType.CHECKLIST -> attachment.referenceId
                                                ?.takeIf { completedEvent != null }
                                                ?.let { id -> response.content?.checklist?.get(id)?.item?.size }
                                                ?.takeIf { completedEvent?.countCompletedTasks() == it }
                                                ?.let { true }
                                            else -> null
                                        }

                                        MessageAttachmentItem(attachment, completed)
                                    }
                                MessageAdapterItem(message, attachments)
                            },
                            response.next,
                            messageId?.takeIf { it.isNotBlank() }?.let { id -> response.event.indexOfFirst { it.id == id } }
                        )
                    }
                messages.postValue(uiState)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }
}
