/*
 * Binds MessageAdapterItem rows into a RecyclerView and picks one of two layouts per row,
 * depending on whether the message sender equals the stored user id. Rows from other senders use
 * item_message, showing doctor details, a formatted date, a title and one AttachmentCard per
 * attachment. The user's own rows use item_message_text, showing quoted text, an optional phone
 * number, a doctor looked up in the cached doctors and a category image loaded by Glide. Each
 * attachment card stores its MessageAttachment as its view tag, and one shared click listener
 * reads that tag and forwards the attachment to attachmentClickListener.
 */
package app.messages.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentRepository
import extensions.dpToPx
import extensions.getString
import app.res.ids.loadImage
import extensions.setSize
import app.res.ids.setVisible
import app.storage.UserPreferences
import app.ui.list.BaseListAdapter
import calendar.WeekDates
import com.bumptech.glide.Glide
import com.calnovex.patient.models.SelteRioCategory
import com.calnovex.patient.models.message.MessageAttachment
import com.calnovex.patient.views.AttachmentCard
import databinding.ItemMessageBinding
import databinding.ItemMessageTextBinding
import java.util.Locale

class MessagesAdapter(
    private val dateUtils: WeekDates,
    private val localStorage: UserPreferences,
    private val categories: List<SelteRioCategory>?,
    private val contentRepo: ContentRepository
) : BaseListAdapter<MessageAdapterItem, RecyclerView.ViewHolder>() {

    //region constants
    private val viewTypeOwn = 2
    /**
     * onCreateViewHolder maps any view type other than these two to the default layout.
     */
    private val viewTypeDefault = 1

    interface AttachmentClickListener {
        fun onAttachmentClick(attachment: MessageAttachment)
    }

    /**
     * The user id is read from preferences once, on first access, so a later change to the stored
     * id is not seen by this adapter instance.
     */
    private val lazyUserId = lazy { localStorage.userId }
    private val userId by lazyUserId

    private val lazyUserName = lazy { localStorage.userFullName }
    private val userName by lazyUserName

    private val lazyCurrentUser = lazy { localStorage.isMultiProfile }

    /**
     * Attachment clicks are dropped while this is null.
     */
    var attachmentClickListener: AttachmentClickListener? = null

    //endregion constants

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null sender never counts as the user's own message, even when userId is also null. For
        // example, sender "a" with userId "a" gives viewTypeOwn (2).
        return if (item.message.sender != null && item.message.sender == userId) {
            viewTypeOwn
        } else {
            viewTypeDefault
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class that onCreateViewHolder built for the view type decides which bind
        // method runs.
        if (holder is MessageViewHolder) {
            holder.bind(getItem(position), position)
        } else if (holder is MessageTextViewHolder) {
            holder.bindText(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            viewTypeDefault -> {
                MessageViewHolder(
                    itemView = inflater.inflate(
                        R.layout.item_message, parent,
                        false,
                    )
                )
            }

            viewTypeOwn -> {
                MessageTextViewHolder(
                    itemView = inflater.inflate(
                        R.layout.item_message_text, parent,
                        false,
                    )
                )
            }

            else -> {
                MessageViewHolder(
                    itemView = inflater.inflate(
                        R.layout.item_message, parent,
                        false,
                    )
                )
            }
        }
    }

    //region ViewHolder

    inner class MessageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is created from itemView on first use and reused on every later bind of this
         * holder.
         */
        private val binding by lazy { ItemMessageBinding.bind(itemView) }

        fun bind(item: MessageAdapterItem, position: Int) {
            with(binding) {
                val message = item.message
                val doctor = message.doctor

                //doctor image
                doctorImageIv.setVisible(doctor != null)
                doctorImageIv.setSize(dpToPx(40))
                doctorImageIv.loadImage(doctor?.image, placeholderResId = R.drawable._placeholder_portrait)

                //doctor name
                if (!doctor?.name.isNullOrBlank()) {
                    doctorNameTv.setVisible(true)
                    doctorNameTv.text = doctor?.name
                } else {
                    doctorNameTv.setVisible(false)
                }

                //doctor speciality
                val speciality = doctor?.specialization ?: doctor?.profileDisplayName
                if (!speciality.isNullOrBlank()) {
                    specializationTv.setVisible(true)
                    specializationTv.text = speciality
                } else {
                    specializationTv.setVisible(false)
                }

                with(message) {
                    // Dates are formatted with the "MMM d, h:mm a" pattern.
                    dateTv.text = dateUtils.formatDate(
                        date = created,
                        format = "MMM d, h:mm a",
                        whiteList = arrayOf("AM", "PM")
                    )

                    //message
                    messageTv.text = text

					titleTv.setVisible(true)
					// A null title falls back to a string resource, and its first character is
					// then upper-cased using the default locale.
					titleTv.text = (title ?: root.getString(R.string.defaultStyle)).capitalize(Locale.getDefault())
					// Recycled holders still hold the previous item's cards, so clearing the
					// container first stops cards from piling up.
					attachmentContainer.removeAllViews()

					item.attachments.forEach { attachment ->
						val view = AttachmentCard.createView(
							attachment.attachment.referenceType,
							attachment.attachment.content?.title,
							root.context,
							attachmentContainer,
							completed = attachment.highlighted
						).apply {
							layoutParams = LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT
							).apply {
								topMargin =
									root.context.resources.getDimensionPixelSize(R.dimen.startDimen)
								bottomMargin =
									root.context.resources.getDimensionPixelSize(R.dimen.startDimen)
							}

							// The tag lets the shared clickListener recover which attachment was
							// tapped.
							tag = attachment.attachment

							setOnClickListener(clickListener)
						}

						binding.attachmentContainer.addView(view)
					}
                }
            }
        }

        /**
         * Clicks on views whose tag is not a MessageAttachment are ignored.
         */
        private fun onAttachmentClicked(view: View) {
            val attachment = view.tag
            if (attachment is MessageAttachment) {
                attachmentClickListener?.onAttachmentClick(attachment)
            }
        }

        /**
         * Property initializers run at construction, so this listener exists before any bind call,
         * and every card in this holder shares it.
         */
        private val clickListener = View.OnClickListener { v -> onAttachmentClicked(v) }
    }

    inner class MessageTextViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val binding by lazy { ItemMessageTextBinding.bind(itemView) }

        /**
         * Returns the icon of the first category whose id matches. A null or empty id, null
         * categories or no match gives null.
         */
        private fun findCategoryName(id: String?): String? {
            var categoryName: String? = null
            if (!id.isNullOrEmpty()) {
                categoryName = categories?.find { category -> category.id == id }?.icon
            }
            return categoryName
        }

        fun bindText(item: MessageAdapterItem) {
			val message = item.message
            with(binding) {
				// The text is trimmed and wrapped in quotes, and a non-empty phone is added after
				// a blank line. For example, text " hi " with phone "123" becomes "hi" in quotes,
				// a blank line, then 123.
				messageTv.text = if (!message.phone.isNullOrEmpty()) "\"${message.text.trim()}\"\n\n${message.phone}" else "\"${message.text.trim()}\""

                // A null cache or no doctor with a matching provider hides doctorTv.
                val doctor = contentRepo.getCachedDoctors()?.find { it.provider == message.provider }
                doctorTv.setVisible(!doctor?.name.isNullOrEmpty())
                doctorTv.text = doctor?.name
                userNameTv.text = userName
                dateTv.text = dateUtils.formatDate(
					date = message.created,
					format = "MMM d, h:mm a"
				)

                // The title view is hidden when the title is null or empty.
                titlePrimary.setVisible(!message.title.isNullOrEmpty())
                titlePrimary.text = message.title

				// The category icon value is the Glide model, and a failed load shows the same
				// category placeholder.
				Glide.with(itemView)
					.load(findCategoryName(message.categoryId))
					.placeholder(R.drawable._placeholder_category)
					.error(R.drawable._placeholder_category)
					.into(attachmentIv)
            }
        }
    }

    //endregion ViewHolder
}
