/*
 * Shows the signed-in user's messages as a paged list and opens the content that a message
 * attachment points to. onActivityCreated sets up the list and registers this fragment as the
 * observer of the view model's message state. It then asks for the first page with a null cursor,
 * and the endless-scroll callback asks for each later page using the last state's next cursor.
 * onChanged renders each state. Whether the adapter is still empty decides whether a success shows
 * the list for the first time or only appends to it. onAttachmentClick maps the attachment type to
 * a navigator call and logs an analytics action.
 */
package com.calnovex.patient.messages

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.ContentRepository
import app.messages.ui.DimenIds
import app.messages.ui.DrawableIds
import app.messages.ui.EmptyUiState
import app.messages.ui.ErrorUiState
import app.messages.ui.LayoutIds
import app.messages.ui.MessagesAdapter
import app.messages.ui.MessagesUiState
import app.messages.ui.MessagesViewModel
import app.messages.ui.DefaultUiState as SuccessUiState
import app.navigation.Navigator
import app.res.ids.createViewBindingDelegate
import app.res.ids.setVisible
import extensions.showToast
import app.setup.ConfigureFeatureStore
import app.storage.UserPreferences
import app.ui.list.SpacingItemDecoration
import calendar.WeekDates
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.messages.databinding.FragmentMessagesBinding
import com.calnovex.patient.models.message.MessageAttachment
import com.calnovex.patient.models.message.MessageContentType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class MessagesFragment : BaseFragment(LayoutIds.fragmentMessages), Observer<MessagesUiState>,
    MessagesAdapter.AttachmentClickListener {

    val viewModel: MessagesViewModel by viewModel()
    private val messageRepository: WeekDates by inject()
    private val actionHelper: UserPreferences by inject()
    private val analytics: AnalyticsTracker by inject()
    private val session: ConfigureFeatureStore by inject()
    private val settings: ContentRepository by inject()
    /**
     * Built on first use in onActivityCreated, so getSelteRioCategories is read once, at that
     * moment, for the fragment's lifetime.
     */
    private val adapter by lazy {
        MessagesAdapter(messageRepository, actionHelper, session.getSelteRioCategories(), settings)
    }
    /**
     * Null when the fragment has no activity or the intent lacks the extra; the same value goes
     * with every page request.
     */
    private val messageIdKey: String? by lazy {
        activity?.intent?.getStringExtra("message_id_key")
    }
    private val navigator: Navigator by inject()
    private val binding by createViewBindingDelegate(FragmentMessagesBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.messageRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.messageRv.addItemDecoration(SpacingItemDecoration(bottom = DimenIds.messageSpacing))
        binding.messageRv.setAdapter(adapter, viewModel.pageSize)
        adapter.attachmentClickListener = this
        // Tied to the view lifecycle, so states stop reaching onChanged once the view is
        // destroyed.
        viewModel.messages.observe(viewLifecycleOwner, this)
        // With no user id nothing is requested, and the list stays in its initial state.
        actionHelper.userId?.let { userId ->
            viewModel.loadMessages(userId, null, messageIdKey)
        }
        // Loads the next page while a cursor is present; returns whether more pages remain
        binding.messageRv.setupEndlessScrolling {
            // Example: next = "p2" loads that page and returns true; null, "" or "  " requests
            // nothing and returns false.
            val cursor = viewModel.messages.value?.next
            if (!cursor.isNullOrBlank()) {
                actionHelper.userId?.let { userId ->
                    viewModel.loadMessages(userId, cursor, messageIdKey)
                }
            }
            !cursor.isNullOrBlank()
        }
        // Places the empty-state drawable above the text, with no drawables on the other sides.
        binding.emptyText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, DrawableIds.emptyMessages, 0, 0)
        binding.backButton.setOnClickListener {
            activity?.finish()
        }
        analytics.trackScreen("messages")
    }

    override fun onChanged(uiState: MessagesUiState?) {
        // A page has answered, so the list may ask for the next one.
        binding.messageRv.hideLoading()
        if (uiState is SuccessUiState) {
            // An empty adapter marks the first page. Example: a first state with 20 messages and
            // scrollToIndex 5 shows 20 rows scrolled to row 5; the next state with 20 more appends
            // to 40, and its scrollToIndex is ignored.
            if (adapter.itemCount == 0) {
                binding.progressBar.setVisible(false)
                binding.messageRv.setVisible(true)
                binding.emptyView.setVisible(false)
                // A first success with no messages still shows the empty list, so itemCount stays
                // 0 and the next success is again treated as the first.
                if (!uiState.messages.isNullOrEmpty()) {
                    adapter.addItems(uiState.messages!!)
                }
                if (uiState.scrollToIndex != null) {
                    binding.messageRv.scrollToPosition(uiState.scrollToIndex!!)
                }
            } else {
                uiState.messages?.let { messages ->
                    adapter.addItems(messages)
                }
            }
        } else if (uiState is EmptyUiState) {
            // Hides the list even if earlier pages were shown.
            with(binding) {
                progressBar.setVisible(false)
                messageRv.setVisible(false)
                emptyView.setVisible(true)
            }
        } else if (uiState is ErrorUiState) {
            // Leaves the list and empty view as they were and only reports the error.
            binding.progressBar.setVisible(false)
            context?.let { ctx ->
                uiState.error.showToast(ctx)
            }
        }
    }

    /**
     * Each handled type opens its screen only when the fragment has a context, yet still logs its
     * action label.
     */
    override fun onAttachmentClick(attachment: MessageAttachment) {
        val action: String
        when (attachment.referenceType) {
            MessageContentType.ARTICLE -> {
                val reference = attachment.referenceId
                // An article without a referenceId opens nothing but is still logged as "article".
                if (reference != null) {
                    context?.let { ctx -> navigator.openArticleDetailById(ctx, reference) }
                }
                action = "article"
            }
            MessageContentType.QUESTIONNAIRE -> {
                context?.let { ctx -> navigator.openSurveyHome(ctx, attachment.referenceEvent, true) }
                action = "questionnaire"
            }
            MessageContentType.APPOINTMENT -> {
                context?.let { ctx -> navigator.openAppointmentHome(ctx, attachment.referenceEvent) }
                action = "appointment"
            }
            MessageContentType.SYMPTOM -> {
                context?.let { ctx -> navigator.openSymptomHome(ctx) }
                action = "symptom"
            }
            MessageContentType.VITAL -> {
                context?.let { ctx -> navigator.openVitalHome(ctx) }
                action = "vital"
            }
            MessageContentType.MINDFULNESS -> {
                context?.let { ctx -> navigator.openMeditationDetailById(ctx, attachment.referenceId) }
                action = "mindfulness"
            }
            MessageContentType.EXERCISE, MessageContentType.YOGA -> {
                context?.let { ctx ->
                    navigator.openYogaDetailById(ctx, attachment.referenceId, attachment.referenceType!!.name)
                }
                // Logs the type name in lower case, e.g. YOGA gives "yoga", then returns early, so
                // the shared log below is not reached.
                analytics.logEvent("message_action", attachment.referenceType!!.name.lowercase(Locale.ROOT))
                return
            }
            MessageContentType.CATEGORY -> {
                context?.let { ctx -> navigator.openArticleCategory(ctx, attachment.referenceId) }
                action = "unhide"
            }
            MessageContentType.CHECKLIST -> {
                context?.let { ctx -> navigator.openChecklistHome(ctx, attachment.referenceEvent) }
                action = "checklist"
            }
            MessageContentType.EXCRETION -> {
                context?.let { ctx -> navigator.openBowelHome(ctx) }
                action = "bowel"
            }
            else -> return
        }
        // Reached only from branches that set action; a null or unlisted referenceType returns
        // above without logging.
        analytics.logEvent("message_action", action)
    }
}
