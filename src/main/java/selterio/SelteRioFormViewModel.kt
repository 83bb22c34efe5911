package selterio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ticket.api.TicketApi
import com.calnovex.patient.models.Ticket
import kotlinx.coroutines.launch
import logging.Logger

/** What the reach-out form shows: sending, sent, a field to correct, or a failed send. */
sealed class SelteRioFormState
object TicketSending : SelteRioFormState()
object TicketSent : SelteRioFormState()
data class TicketInvalid(val error: Ticket.ValidationError) : SelteRioFormState()
data class TicketFailed(val error: Throwable) : SelteRioFormState()

/**
 * Sends the reach-out form as a ticket once it passes the ticket's own checks.
 */
class SelteRioFormViewModel(private val ticketApi: TicketApi) : ViewModel() {

    val state = MutableLiveData<SelteRioFormState>()

    fun submit(patientId: String, categoryId: String, text: String, phone: String?, provider: String?) {
        // Text and phone are trimmed before the ticket's own checks run, so the checks and the
        // send both see the trimmed values.
        val ticket = Ticket(categoryId, text.trim(), phone?.trim(), provider)
        // A failed check reports the field and returns at once: nothing is sent and the sending
        // state is never set.
        ticket.validate()?.let {
            state.value = TicketInvalid(it)
            return
        }
        state.value = TicketSending
        viewModelScope.launch {
            // Any exception from the send is logged and shown as a failed send; nothing is
            // retried.
            state.value = try {
                ticketApi.submitTicket(patientId, ticket)
                TicketSent
            } catch (e: Exception) {
                Logger.error(e)
                TicketFailed(e)
            }
        }
    }
}
