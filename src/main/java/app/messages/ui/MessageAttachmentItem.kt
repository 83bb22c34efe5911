/*
 * Wraps an attachment with a nullable flag that is passed to its card as completed.
 */
package app.messages.ui

import com.calnovex.patient.models.message.MessageAttachment

class MessageAttachmentItem(
    val attachment: MessageAttachment,
    val highlighted: Boolean?
)
