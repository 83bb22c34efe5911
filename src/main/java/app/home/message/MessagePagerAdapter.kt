/*
 * Feeds a ViewPager with one full-size MessageView per entry in messages. Pages are built on
 * demand, bound to their message and given the current listeners. setMessages and the remove
 * methods call notifyDataSetChanged after changing the list.
 */
package app.home.message

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import calendar.WeekDates
import app.storage.UserPreferences
import com.calnovex.patient.models.message.Message

internal class MessagePagerAdapter(
    private val localStorage: UserPreferences,
    private val dateUtils: WeekDates,
) : PagerAdapter() {
    val messages = mutableListOf<Message>()
    var messageClickListener: MessageView.MessageClickListener? = null
    var attachmentClickListener: MessageView.AttachmentClickListener? = null
    var messageReadListener: MessageView.MessageReadListener? = null

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount() = messages.size

    override fun getItemPosition(item: Any): Int {
        // POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so a removed message
        // does not stay on screen.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val messageView = MessageView(container.context)
        messageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Listeners are copied when a page is built, so one set later reaches only pages built
        // after it.
        messageView.attachmentClickListener = attachmentClickListener
        messageView.messageReadListener = messageReadListener
        messageView.messageClickListener = messageClickListener
        messageView.bind(messages[position], localStorage, dateUtils)
        container.addView(messageView)
        return messageView
    }

    override fun isViewFromObject(view: View, item: Any) = view == item

    fun removeMessageAt(index: Int) {
        // An out-of-range index is ignored, such as -1 when removeMessage finds no message with
        // that id.
        if (index in 0..messages.lastIndex) {
            messages.removeAt(index)
            notifyDataSetChanged()
        }
    }

    fun removeMessage(message: Message) {
        val index = messages.indexOfFirst { it.id == message.id }
        removeMessageAt(index)
    }

    fun setMessages(list: List<Message>) {
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }
}
