/*
 * Shows one questionnaire history entry as a header with title, subtitle and date above a list of
 * answers. It observes a view model shared with the activity. A header state fills the header,
 * records whether the entry was answered and hands the response and questions back to the view
 * model, while a list state replaces the adapter's items. A back-press callback, added on each
 * view creation and removed when the view is destroyed, uses the answered flag to choose between
 * finishing the activity and navigating up.
 */
package com.calnovex.questionnaire.core.detail.history

import com.squareup.moshi.Moshi
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import app.analytics.AnalyticsTracker
import fonts.FontLoader
import app.res.ids.addDividerDecoration as addDivider
import app.res.ids.createViewBindingDelegate
import app.res.ids.getAccentColor
import calendar.WeekDates
import com.calnovex.core.base.BaseFragment
import com.calnovex.questionnaire.core.R
import app.ui.binding8.RecyclerListBinding as FragmentSurveyHistoryDetailBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import questionnaire.answers.AnswerAdapter
import questionnaire.answers.HeaderState
import questionnaire.answers.HistoryDetailState
import questionnaire.answers.HistoryDetailViewModel
import questionnaire.answers.ListState
import questionnaire.mapper.QuestionnaireMapper

class QnnaireHistoryDetailFragment : BaseFragment(R.layout.fragment_survey_history_detail) {
    /**
     * Scoped to the activity, so other fragments in the same activity observe the same state.
     */
    private val viewModel: HistoryDetailViewModel by sharedViewModel()
    private val moshi: Moshi by inject()
    private val tracker: AnalyticsTracker by inject()
    private val dateFormatter: WeekDates by inject()
    private val router: QuestionnaireMapper by inject()
    private val binding: FragmentSurveyHistoryDetailBinding by createViewBindingDelegate(FragmentSurveyHistoryDetailBinding::bind)
    /**
     * Created on first use from the injected dependencies and kept for the fragment's lifetime, so
     * it outlives individual views.
     */
    private val adapter: AnswerAdapter by lazy { AnswerAdapter(moshi, dateFormatter, router) }
    /**
     * Set by each header state and read only by the back callback.
     */
    private var isAnswered: Boolean = false
    /**
     * One observer instance for the fragment; observing with viewLifecycleOwner detaches it when
     * the view is destroyed.
     */
    private val observer by lazy { Observer<HistoryDetailState> { handleState(it) } }
    /**
     * Enabled from the start and added to the dispatcher without a lifecycle owner, so
     * onDestroyView must remove it or it would keep handling back presses after the view is gone.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Answered questionnaires close the whole screen instead of navigating up.
            if (isAnswered) {
                activity?.finish()
            } else {
                view?.findNavController()?.navigateUp()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state().observe(viewLifecycleOwner, observer)

        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.addDivider(R.color.divider)
        }

        tracker.trackScreen("questionnaire/home/history/detail")
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backCallback.remove()
    }

    private fun handleState(state: HistoryDetailState) {
        when (state) {
            is ListState -> adapter.replaceItems(state.items)
            is HeaderState -> {
                isAnswered = state.isAnswered
                bindHeader(
                        state.title, state.response.startMillis, state.response.endMillis,
                        state.subtitle, state.isReadOnly
                )
                // Runs only after the header is bound, passing the response and questions back to
                // the view model.
                viewModel.onHeaderLoaded(state.response, state.questions)
            }
        }
    }

    private fun bindHeader(
            title: String?,
            startMillis: Long?,
            endMillis: Long?,
            subtitle: String?,
            readOnly: Boolean
    ) {
        // An editable entry with a start time shows a start-to-end range; otherwise (read-only, or
        // no start) the activity title is set, the subtitle view is hidden, the title view is
        // padded and only the end date is shown. A null end is formatted as 0 millis in both
        // branches.
        val formattedDate = if (startMillis != null && !readOnly) {
            // With no context this yields null and the title text ends up empty.
            context?.getString(R.string.date_range_s_s)?.format(
                    dateFormatter.formatDateAdaptive(startMillis),
                    dateFormatter.formatDateAdaptive(endMillis ?: 0))
        } else {
            activity?.title = title
            binding.subtitleText.visibility = View.GONE
            binding.titleText.setPadding(0, resources.getDimension(R.dimen.history_title_padding_top).toInt(), 0, 0)
            getString(R.string.answered_on_s).format(dateFormatter.formatDateAdaptive(endMillis ?: 0))
        }
        binding.titleText.text = formattedDate
        // A null title or subtitle is written out as the text null by the string template.
        val result = "$title  •  $subtitle"
        val start = 0
        // Styling covers only the title part, e.g. title Mood in Mood  •  Weekly gives the range 0
        // to 4; the separator and subtitle keep the default look.
        val end = title?.length ?: 0
        val spanText = SpannableString(result)
        spanText.setSpan(RelativeSizeSpan(1.3f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(
                ForegroundColorSpan(context?.getAccentColor() ?: Color.BLACK),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // TypefaceSpan taking a Typeface needs API 28, so older devices get only size and colour;
        // a null context or font skips this step.
        context?.let { ctx -> FontLoader.load(ctx, R.font.title_font) }?.let { font ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spanText.setSpan(
                        TypefaceSpan(font), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Assigned even when the read-only branch above has hidden this view.
        binding.subtitleText.text = spanText
    }
}
