/*
 * Shows a thank-you screen once a questionnaire ends, driven by routes from the shared detail view
 * model and by states from its own thank-you view model. A SimpleSurvey route either requests the
 * remaining list and then observes thank-you states, or shows the completed questionnaire straight
 * away. Each state switches the visible containers or hands events back to the detail view model,
 * and the back callback lives only between onViewCreated and onDestroyView.
 */
package com.calnovex.questionnaire.core.thankyou

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import calendar.WeekDates
import com.calnovex.core.base.BaseFragment
import com.calnovex.models.questionnaire.QuestionnaireV2
import app.ui.binding8.FrameScrollBinding as FragmentThankyouListingBinding
import com.calnovex.questionnaire.core.detail.QnnaireDetailViewModel
import app.ui.list.ItemClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionnaire.mapper.DrawableRes
import questionnaire.mapper.LayoutRes
import questionnaire.mapper.StringRes
import questionnaire.ui.SimpleSurvey
import questionnaire.ui.SurveyRoute
import thankyou.ThankYouAdapter
import thankyou.ThankYouContentState
import thankyou.ThankYouEventsState
import thankyou.ThankYouFragmentArgs
import thankyou.ThankYouItem
import thankyou.ThankYouLoadingState
import thankyou.ThankYouState
import thankyou.ThankYouViewModel
import app.res.ids.ViewUtils
import extensions.createViewBindingDelegate

internal class ThankYouQnnaireFragment : BaseFragment(LayoutRes.fragmentThankyouListing),
    ItemClickListener<ThankYouItem>, Observer<ThankYouState> {

    /**
     * Lazy, so appConfig, declared below and injected lazily too, is resolved only on first use in
     * onViewCreated.
     */
    val adapter by lazy { ThankYouAdapter(appConfig) }

    private val thankYouViewModel by viewModel<ThankYouViewModel>()
    private val detailViewModel by sharedViewModel<QnnaireDetailViewModel>()
    private val binding by createViewBindingDelegate(FragmentThankyouListingBinding::bind)
    private val appConfig by inject<WeekDates>()

    // Back press is ignored when the arguments block back navigation.
    private val backCallback = object : OnBackPressedCallback(true) {
        // While registered and enabled it takes every back press; when not blocked it resets the
        // detail view model instead of navigating, using resetToIdle once content is shown and
        // resetErrorState for any other or missing state.
        override fun handleOnBackPressed() {
                val args = ThankYouFragmentArgs.parse(requireArguments())
                if (!args.blockBackNavigation) {
                    val state = thankYouViewModel.state.value
                    if (state is ThankYouContentState) {
                        detailViewModel.resetToIdle()
                    } else {
                        detailViewModel.resetErrorState()
                    }
                }
        }
    }

    /**
     * Every route except SimpleSurvey is ignored; with ignoreQuestionThanksList set, no list is
     * requested and the thank-you state is never observed.
     */
    private fun handleRequest(route: SurveyRoute) {
        when (route) {
            is SimpleSurvey -> {
                val args = ThankYouFragmentArgs.parse(requireArguments())
                if (!args.ignoreQuestionThanksList) {
                    val event = detailViewModel.getPendingEvent()
                    detailViewModel.getChainState()
                    thankYouViewModel.showThanksWithRemainingList(
                        route.surveyId,
                        route.questionnaire,
                        event,
                        null
                    )
                    // Bound to the view lifecycle, so updates to onChanged stop when the view is
                    // destroyed.
                    thankYouViewModel.state.observe(viewLifecycleOwner, this)
                } else {
                    showQuestionnaire(route.questionnaire)
                }
            }
            else -> Unit
        }
    }

    override fun onChanged(state: ThankYouState) {
        when (state) {
            is ThankYouEventsState -> {
                // Events go back to the detail view model and the views here stay as they are.
                detailViewModel.updateWithEvents(state.events, state.contentMap)

            }
            is ThankYouContentState -> {
                showQuestionnaire(state.content)
            }
            is ThankYouLoadingState -> {
                ViewUtils.setVisible(binding.recyclerView, false)
                ViewUtils.setVisible(binding.scrollView, false)
                ViewUtils.setVisible(binding.progressBar, true)
            }
        }
    }

    override fun onItemClick(data: ThankYouItem, position: Int, view: View?) {

    }

    private fun onButtonClick(view: View) {
        detailViewModel.resetToIdle()
    }

    /**
     * A null completedHeader or completedSubHeader falls back to the default thank-you strings.
     */
    private fun showQuestionnaire(questionnaire: QuestionnaireV2) {

        ViewUtils.setVisible(binding.recyclerView, false)
        ViewUtils.setVisible(binding.scrollView, true)
        ViewUtils.setVisible(binding.progressBar, false)

        binding.messageText.text = questionnaire.completedHeader ?: getString(StringRes.thankYouHeader)
        binding.titleText.text = questionnaire.completedSubHeader ?: getString(StringRes.thankYouSubHeader)
        binding.iconImage.setImageResource(DrawableRes.thankYouIcon)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addCallback in onViewCreated so back presses are not taken while there is no
        // view, and a new view can register the callback again.
        backCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailViewModel.stateLive.observe(viewLifecycleOwner, ::handleRequest)
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)
        binding.actionButton.text = getString(StringRes.thankYouAction)
        binding.actionButton.setOnClickListener(::onButtonClick)
        with(binding.recyclerView) {

            // Inside with, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's adapter is named through a qualified this; this access also creates it.
            adapter = this@ThankYouQnnaireFragment.adapter
        }
        adapter.setListener(this)
    }

}
