/*
 * Renders one message as a vertical card: an optional doctor header, then the title, body, date
 * and attachments, with taps sent to three optional listener interfaces. bind fills the card,
 * choosing a layout for zero, one or several entries in message.resolvedAttachments. The close
 * button, and with no attachments the card itself, reports reading through MessageReadListener. A
 * single attachment's tap goes to AttachmentClickListener, and the grouped card for several
 * attachments goes to MessageClickListener. Listeners left null turn these taps into no-ops.
 */
package app.home.message

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.medication.MedicationCardBinding
import app.binding.medication.MessageViewBinding
import app.di.R
import app.res.ids.dpToPx
import app.res.ids.loadImage
import app.res.ids.resolveColor
import app.res.ids.setSize
import app.res.ids.setVisible
import app.storage.UserPreferences
import calendar.WeekDates
import com.calnovex.patient.models.message.Message
import com.calnovex.patient.models.message.MessageAttachment
import com.calnovex.patient.models.message.MessageContentType
import com.calnovex.patient.views.AttachmentCard
import java.util.Locale

class MessageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = MessageViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created on first use, for inflating the grouped attachment card.
     */
    private val layoutInflater by lazy { LayoutInflater.from(context) }


    var messageClickListener: MessageClickListener? = null
    var attachmentClickListener: AttachmentClickListener? = null
    var messageReadListener: MessageReadListener? = null

    init {
        orientation = VERTICAL
    }

    fun bind(message: Message, localStorage: UserPreferences, dateUtils:WeekDates) {
        // The doctor header only appears for multi-profile users, and then only when the doctor's
        // name is not blank.
        if (localStorage.isMultiProfile) {
            setVisible(binding.doctorViewContainer, !message.doctor?.name.isNullOrBlank())
            setSize(binding.doctorProfileIv, 34.dpToPx)
            binding.doctorProfileIv.loadImage(message.doctor?.image, placeholderResId = R.drawable.round_elevated_accent_background)
            binding.doctorNameTv.text = message.doctor?.name
            binding.doctorProfileNameTv.text = message.doctor?.profileDisplayName
        } else {
            setVisible(binding.doctorViewContainer, false)
        }
        if (message.title.isNullOrBlank()) {
            setVisible(binding.titleTv, false)
        } else {
            setVisible(binding.titleTv, true)
            // Only the first character is upper-cased, using the default locale, and the rest of
            // the title is left unchanged.
            binding.titleTv.text = message.title?.capitalize(Locale.getDefault())
        }
        binding.bodyTv.text = message.text
        binding.dateTv.text = dateUtils.formatDate(date = message.created, format = "MMM d, h:mm a")
        val mAttachments = message.resolvedAttachments
        // The attachment count picks the layout. Zero hides the close button and makes the whole
        // card mark the message read. One uses a full attachment view, and two or more use a
        // grouped card.
        when (mAttachments.size) {
            0 -> {
                setVisible(binding.closeFab, false)
                binding.cardView.setOnClickListener { notifyMessageRead(message) }
            }

            1 -> bindSingleAttachment(binding, mAttachments)
            else -> bindMultipleAttachments(binding, mAttachments, message)
        }

        // This is set after every branch, so the close button reports reading whenever it is
        // visible.
        binding.closeFab.setOnClickListener { notifyMessageRead(message) }
    }

    /**
     * Shows only the first attachment, with a badge for how many others there are. Three
     * attachments, for example, show the first one and "+2". Tapping the card reports the whole
     * message rather than a single attachment.
     */
    private fun bindMultipleAttachments(
        binding: MessageViewBinding,
        list: List<MessageAttachment>,
        message: Message
    ) {
        // Clearing first keeps repeated binds from stacking cards in the container.
        binding.attachmentContainer.removeAllViews()
        val attachment = list[0]
        val cardView = layoutInflater.inflate(R.layout.medication_card, binding.attachmentContainer, false)
        val cardBinding = MedicationCardBinding.bind(cardView)
        val resolvedProperties =
            AttachmentCard.getProperties(attachment.referenceType, context)
        cardBinding.valueText.text = attachment.content?.title ?: resolvedProperties.fallbackTitle
        (cardBinding.root.background as GradientDrawable).setColor(ColorStateList.valueOf(binding.root.resolveColor(resolvedProperties.bgTint)))
        cardBinding.nameText.text = "+${list.size - 1}"
        cardBinding.iconView.setImageResource(resolvedProperties.icon)
        (cardBinding.nameText.background as GradientDrawable).setColor(ColorStateList.valueOf(binding.root.resolveColor(resolvedProperties.bgTintDarkShade)))
        cardView.setOnClickListener { onMessageClick(message) }
        binding.attachmentContainer.addView(cardView)
        // The close button is only shown when no attachment is an appointment, questionnaire or checklist.
        val canDismiss = list.firstOrNull { it.referenceType == MessageContentType.APPOINTMENT || it.referenceType == MessageContentType.QUESTIONNAIRE || it.referenceType == MessageContentType.CHECKLIST } == null
        setVisible(binding.closeFab, canDismiss)
    }

    /**
     * Builds a home-style card for the one attachment and sends its tap to the attachment
     * listener. It uses the same dismiss rule as the grouped case: appointment, questionnaire and
     * checklist attachments hide the close button.
     */
    private fun bindSingleAttachment(
        binding: MessageViewBinding,
        list: List<MessageAttachment>,
    ) {
        binding.attachmentContainer.removeAllViews()
        val attachment = list[0]
        setVisible(
            binding.closeFab,
            attachment.referenceType != MessageContentType.APPOINTMENT && attachment.referenceType != MessageContentType.QUESTIONNAIRE && attachment.referenceType != MessageContentType.CHECKLIST
        )
        val attachmentView = AttachmentCard.createView(
            messageType = attachment.referenceType,
            title = attachment.content?.title,
            context = binding.root.context,
            parent = binding.attachmentContainer,
            style = AttachmentCard.CardStyle.HOME_CARD
        )
        attachmentView.setOnClickListener { onAttachmentClick(attachment) }
        binding.attachmentContainer.addView(attachmentView)
    }

    /**
     * Safe calls below let any listener stay unset without error.
     */
    private fun onMessageClick(message: Message) {
        messageClickListener?.onMessageClick(message)
    }

    private fun onAttachmentClick(attachment: MessageAttachment) {
        attachmentClickListener?.onAttachmentClick(attachment)
    }

    private fun notifyMessageRead(message: Message) {
        messageReadListener?.onMessageRead(message)
    }

    /**
     * Receives taps on the grouped multi-attachment card.
     */
    interface MessageClickListener {
        fun onMessageClick(message: Message)
    }

    /**
     * Receives taps on a single attachment's card.
     */
    interface AttachmentClickListener {
        fun onAttachmentClick(attachment: MessageAttachment)
    }

    /**
     * Receives taps on the close button, and on the card itself when there are no attachments.
     */
    interface MessageReadListener {
        fun onMessageRead(message: Message)
    }
}
