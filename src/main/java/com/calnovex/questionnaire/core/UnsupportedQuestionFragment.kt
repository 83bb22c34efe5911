/*
 * Shows a screen telling the user that a question type is not supported, offering an app update
 * or, when possible, to continue anyway. The body text takes the question type from the navigation
 * arguments. The continue button shows only when the questionnaire held by the shared view model
 * has at least one question of a known type. Continue asks that shared view model to refresh, and
 * update opens the store listing. The fragment also observes the shared state and shows a welcome
 * bottom sheet when a skip-intro route arrives. Back presses can be swallowed through a navigation
 * flag.
 */
package com.calnovex.questionnaire.core

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.navArgs
import com.calnovex.core.base.BaseFragment
import com.calnovex.models.questionnaire.QuestionType
import com.calnovex.models.questionnaire.QuestionnaireV2
import app.ui.binding8.ScrollTextBinding as FragmentUnsupportedQuestionBinding
import com.calnovex.questionnaire.core.detail.QnnaireDetailViewModel
import com.calnovex.questionnaire.core.detail.WelcomeBottomSheet
import extensions.createViewBindingDelegate
import androidx.core.view.isVisible
import extensions.openPlayStoreListing
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import questionnaire.R
import questionnaire.UnsupportedQuestionFragmentArgs
import questionnaire.ui.SurveyRoute
import questionnaire.ui.SurveyWithSkip

class UnsupportedQuestionFragment : BaseFragment(R.layout.fragment_unsupported_question) {
    private val detailViewModel: QnnaireDetailViewModel by sharedViewModel()
    private val analytics: AnalyticsTracker by inject()

    private val argsViewModel: UnsupportedQuestionFragmentArgs by navArgs()
    private val flowArgs: UnsupportedQuestionFragmentArgs by navArgs()

    private val binding by createViewBindingDelegate(FragmentUnsupportedQuestionBinding::bind)


    private fun showWelcomeBottomSheet(
        leftEventQnnaires: Int,
        questionnaire: QuestionnaireV2
    ) {
        // The block waits until the lifecycle is at least resumed, so the sheet is never shown
        // while the fragment is in the background.
        lifecycleScope.launch {
            lifecycle.whenResumed {
                // A null welcome header becomes an empty string; the sub header and image pass
                // through unchanged.
                val welcomeBottomSheet =
                    WelcomeBottomSheet.newInstance(
                        WelcomeBottomSheet.WelcomeArguments(
                            leftEventQnnaires,
                            questionnaire.welcomeHeader ?: "",
                            questionnaire.welcomeSubHeader,
                            questionnaire.welcomeImage
                        )
                    )
                // Shown on the activity's fragment manager, not the child manager, under the tag
                // "welcome-sheet".
                welcomeBottomSheet.show(
                    requireActivity().supportFragmentManager,
                    "welcome-sheet"
                )
            }
        }
    }

    private fun onContinueClick(view: View) {
        // Continue does not navigate from here; it only asks the shared view model to refresh its
        // state.
        detailViewModel.refreshState()
        analytics.trackEvent("unsupported_continue")
    }

    private fun onUpdateClick(view: View) {
        context?.openPlayStoreListing()
        analytics.trackEvent("unsupported_update")
    }

    private fun onQuestionnaireState(state: SurveyRoute?) {
        when (state) {
            is SurveyWithSkip -> {
                if (state.skipIntro) {
                    // A null maxAnswers is passed as 0; routes without skipIntro, and all other
                    // states, do nothing.
                    showWelcomeBottomSheet(state.maxAnswers ?: 0, state.questionnaire)
                }
            }

            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback swallows back presses; it is registered only when the flag is set, bound to
        // the view lifecycle.
        if (flowArgs.disableBackPress) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        }

        // The question type is substituted into the resource string's format placeholder.
        binding.bodyText.text = getString(R.string.unsupported_question_description)
            .format(argsViewModel.questionType)

        // Read once at view creation, so later states do not change the button. Example: three
        // questions, one UNKNOWN, gives 2 and a visible button; no questionnaire gives 0 and hides
        // it.
        val questionnaire = detailViewModel.stateLive.value?.questionnaire
        val supportedQuestions =
            questionnaire?.question?.count { it.type != QuestionType.UNKNOWN } ?: 0
        binding.continueAnyway.isVisible = supportedQuestions > 0

        binding.continueAnyway.setOnClickListener(::onContinueClick)
        binding.actionButton.setOnClickListener(::onUpdateClick)

        analytics.trackScreen("questionnaire/home/welcome/unsupported")
        // Every emitted SurveyWithSkip with skipIntro set shows another sheet.
        detailViewModel.stateLive.observe(viewLifecycleOwner, ::onQuestionnaireState)
    }

    /**
     * Enabled from construction, and initialized with the fragment, so it is ready whenever
     * onViewCreated registers it.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // back press is disabled in this screen
        }
    }
}
