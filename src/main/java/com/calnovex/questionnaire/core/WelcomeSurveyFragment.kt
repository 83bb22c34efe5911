/*
 * Shows a questionnaire's welcome screen, filled from the state of a detail view model shared with
 * the activity. Whenever that state is a tagged route, it loads the image, header, subheader and
 * an optional greeting into the views. The start button calls refreshState on the shared view
 * model. When the navigation arguments ask for the welcome, back presses are swallowed from view
 * creation until the view is destroyed.
 */
package com.calnovex.questionnaire.core

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.calnovex.core.base.BaseFragment
import app.ui.binding8.ScrollDetailBinding as FragmentWelcomeSurveyBinding
import com.calnovex.questionnaire.core.detail.QnnaireDetailViewModel
import app.res.ids.ViewUtils
import extensions.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import questionnaire.ui.SurveyRoute
import questionnaire.ui.TaggedSurveyRoute
import v3.AnalyticsTracker

class WelcomeSurveyFragment : BaseFragment(R.layout.fragment_welcome_survey) {
    private val detailViewModel by sharedViewModel<QnnaireDetailViewModel>()
    private val tracker by inject<AnalyticsTracker>()
    private val binding by viewBinding(FragmentWelcomeSurveyBinding::bind)
    /**
     * Navigation arguments; only shouldShowWelcome is read, to decide whether back presses are
     * blocked.
     */
    private val viewModel by navArgs<WelcomeSurveyViewModel>()

    // Swallows back presses while registered.
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    private fun bindState(state: SurveyRoute) {
        // Any other kind of SurveyRoute leaves the views as they were.
        if (state is TaggedSurveyRoute) {
            val paper = state.questionnaire
            Glide.with(this)
                .load(paper.welcomeImage)
                .placeholder(R.drawable.welcome_placeholder)
                .into(binding.iconImage)

            binding.infoText.text = paper.welcomeHeader
            binding.titleText.text = paper.welcomeSubHeader
            val tag = state.extraTag
            // A null or empty tag hides the greeting; any other tag is put into the hello_s format
            // string.
            if (tag.isNullOrEmpty().not()) {
                ViewUtils.setVisible(binding.patientNameTv, true)
                binding.patientNameTv.text =
                    String.format(getString(R.string.hello_s), tag)
            } else {
                ViewUtils.setVisible(binding.patientNameTv, false)
            }
        }
    }

    private fun onStartClicked(view: View) {
        detailViewModel.refreshState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the activity-level callback so it does not outlive this view; onViewCreated
        // adds it again if it is still needed.
        backPressCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so updates stop once the view and its binding are gone.
        detailViewModel.stateLive.observe(viewLifecycleOwner) {
            bindState(it)
        }
        if (viewModel.shouldShowWelcome()) {
            requireActivity().onBackPressedDispatcher.addCallback(backPressCallback)
        }
        binding.actionButton.setOnClickListener(::onStartClicked)
        tracker.trackScreen("questionnaire/home/welcome")
    }
}
