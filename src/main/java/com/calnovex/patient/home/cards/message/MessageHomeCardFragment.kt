/*
 * Shows the dashboard's message events in a ViewPager and routes each user action to the navigator
 * or to the card's ViewModel. The fragment registers itself as all three of the adapter's
 * listeners, then observes two streams. Dashboard data replaces the pages, and each message the
 * ViewModel emits is removed from them. After either update the whole card is hidden when no page
 * remains.
 */
package com.calnovex.patient.home.cards.message

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.base.DashboardViewModel
import app.home.message.MessageCardViewModel
import app.home.message.MessagePagerAdapter
import app.home.message.MessageView
import app.navigation.Navigator
import com.calnovex.patient.R
import com.calnovex.patient.home.cards.HomeCardFragment
import com.calnovex.patient.models.message.Message
import com.calnovex.patient.models.message.MessageAttachment
import com.calnovex.patient.models.message.MessageContentType
import extensions.setVisible
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The dashboard's new messages, one page each. Closing one (or tapping one without attachments)
 * marks it read and takes it off the pager; an attachment opens its feature, a message the inbox.
 */
class MessageHomeCardFragment : HomeCardFragment(R.layout.message_home_card),
    MessageView.MessageClickListener, MessageView.AttachmentClickListener, MessageView.MessageReadListener {

    private val viewModel: MessageCardViewModel by viewModel()
    private val navigator: Navigator by inject()
    /**
     * The adapter is built on first use in onViewCreated and lives as long as the fragment; get()
     * supplies both constructor arguments from Koin.
     */
    private val adapter by lazy { MessagePagerAdapter(get(), get()) }

    /**
     * This hands the card's ViewModel to the HomeCardFragment base as its content source.
     */
    override val cardContent: DashboardViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.messageClickListener = this
        adapter.attachmentClickListener = this
        adapter.messageReadListener = this
        view.findViewById<ViewPager>(R.id.messagePager).adapter = adapter
        viewModel.dashboardData.observe(viewLifecycleOwner) {
            // A missing message section or event list becomes an empty list, which clears the
            // pager and hides the card.
            adapter.setMessages(it.message?.event.orEmpty())
            view.setVisible(adapter.count > 0)
        }
        viewModel.message.observe(viewLifecycleOwner) {
            // Each emitted message is removed and visibility is checked again, so removing the
            // last page hides the card.
            adapter.removeMessage(it)
            view.setVisible(adapter.count > 0)
        }
    }

    /**
     * Reading a message only sends its id to the ViewModel; the page is removed when a message is
     * emitted on the stream above.
     */
    override fun onMessageRead(message: Message) = viewModel.patchMessage(message.id)

    override fun onMessageClick(message: Message) = navigator.openMessageHome(requireContext(), message.id)

    override fun onAttachmentClick(attachment: MessageAttachment) {
        val context = requireContext()
        when (attachment.referenceType) {
            // Articles open only when they have a reference id. The other types pass referenceId
            // or referenceEvent on as they are.
            MessageContentType.ARTICLE -> attachment.referenceId?.let { navigator.openArticleDetailById(context, it) }
            MessageContentType.QUESTIONNAIRE -> navigator.openSurveyHome(context, attachment.referenceEvent, true)
            MessageContentType.APPOINTMENT -> navigator.openAppointmentHome(context, attachment.referenceEvent)
            MessageContentType.SYMPTOM -> navigator.openSymptomHome(context)
            MessageContentType.VITAL -> navigator.openVitalHome(context)
            MessageContentType.MINDFULNESS -> navigator.openMeditationDetailById(context, attachment.referenceId)
            // Exercise and yoga open the same detail screen, told apart by the enum name passed
            // with the id.
            MessageContentType.EXERCISE, MessageContentType.YOGA ->
                navigator.openYogaDetailById(context, attachment.referenceId, attachment.referenceType.name)
            MessageContentType.CATEGORY -> navigator.openArticleCategory(context, attachment.referenceId)
            MessageContentType.CHECKLIST -> navigator.openChecklistHome(context, attachment.referenceEvent)
            MessageContentType.EXCRETION -> navigator.openBowelHome(context)
            else -> {}
        }
    }
}
