/*
 * Pairs one message with the attachment items shown beneath it.
 */
package app.messages.ui

import com.calnovex.patient.models.message.Message

data class MessageAdapterItem(
    val message: Message,
    val attachments: List<MessageAttachmentItem>
)
