/*
 * Drives a paged questionnaire screen in which a ViewPager2 shows one visible question per page
 * and the shared view model supplies route states, bottom-bar navigation states and button-click
 * events. Route states load the questions into the adapter and size the progress bar. Page
 * selections choose which of the previous, next and submit buttons show, and whether an unanswered
 * mandatory question limits swiping. Button taps go to the view model first and return as events
 * that move the pager, show the required-question notice or submit, while the swipe limit reaches
 * the pager through one touch listener.
 */
package com.calnovex.questionnaire.core.detail

import analytics.AnalyticsTracker
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.SwipeDirection as ViewSwipeDirection
import com.calnovex.models.questionnaire.QuestionnaireV2
import com.calnovex.questionnaire.core.R
import com.calnovex.questionnaire.core.databinding.FragmentSurveyDetailBinding
import app.ui.controls.SwipeDirectionTouchListener
import extensions.animateClick
import extensions.fadeIn
import extensions.hideKeyboard
import extensions.setVisible
import extensions.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import questionnaire.ui.QuestionPagerAdapter
import questionnaire.ui.QuestionnaireDetailFragmentArgs
import questionnaire.ui.SurveyRoute
import questionnaire.ui.SurveyWithLimit
import questionnaire.ui.SurveyWithSkip

class QnnaireDetailFragment :
    BaseFragment(R.layout.fragment_survey_detail),
    Observer<SurveyRoute> {

    /**
     * showMandatoryError defaults to true, so every LEFT state built in onPageSelected shows the
     * notice.
     */
    data class NavigationState(
        val showMandatoryError: Boolean = true,
        val allowedSwipeDirection: SwipeDirection
    )

    enum class SwipeDirection { ALL, LEFT, RIGHT, NONE }

    private val binding by viewBinding(FragmentSurveyDetailBinding::bind)
    private val viewModel: QnnaireDetailViewModel by sharedViewModel()
    private val analytics: AnalyticsTracker by inject()
    private val disabledAlpha = 0.3f
    private val detailViewModel by navArgs<QuestionnaireDetailFragmentArgs>()

    private lateinit var adapter: QuestionPagerAdapter
    /**
     * Set from the visible question count in onChanged and read by updateNavigationButtons.
     */
    private var pageCount: Int = 0
    /**
     * Index of the last selected page; onPageSelected compares against it so reselecting the same
     * page does not reapply the swipe state.
     */
    private var currentPage = 0
    /**
     * Previous scroll state, kept so a change from dragging to settling can be told apart from a
     * programmatic page change.
     */
    private var scrollState = ViewPager2.SCROLL_STATE_IDLE

    /**
     * Added in onStart and removed in onStop, so it intercepts back presses only while the
     * fragment is started; the welcome flag is checked before the finish flag.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (detailViewModel.shouldWelcomeOnBack) {
                viewModel.triggerLoading()
                viewModel.showPendingState()
            } else if (detailViewModel.shouldFinishOnBack) {
                this@QnnaireDetailFragment.requireActivity().finish()
            } else {
                viewModel.triggerLoading()
                // When the view is already gone this is null and no navigation happens.
                val navController = view?.let { Navigation.findNavController(it) }
                navController?.navigateUp()
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // A drag that settles on another page counts as a swipe.
            if (scrollState == ViewPager2.SCROLL_STATE_DRAGGING &&
                state == ViewPager2.SCROLL_STATE_SETTLING
            ) {
                analytics.trackEvent("questionnaire_swipe")
            }
            scrollState = state
        }

        override fun onPageSelected(position: Int) {
            updateNavigationButtons(position)
            // Each page adds 25 to the progress bar.
            ObjectAnimator.ofInt(
                binding.progressBar,
                "progress",
                (position + 1) * 25
            ).apply {
                interpolator = DecelerateInterpolator()
                start()
            }
            // With an empty adapter, such as before the first question list is submitted, only the
            // buttons and progress bar change.
            if (adapter.itemCount > 0) {
                if (position < adapter.itemCount && position != currentPage) {
                    val question = adapter.getQuestion(position)
                    val selectedResponses =
                        viewModel.getResponseItems(
                            question.question.id,
                            question.responseKey
                        )
                    // For example, a mandatory question whose responses are null or an empty list
                    // gives LEFT; an optional or answered question gives ALL.
                    val swipeDirection =
                        if (question.question.isMandatory && (selectedResponses == null || selectedResponses.isEmpty())
                        ) {
                            SwipeDirection.LEFT
                        } else {
                            SwipeDirection.ALL
                        }
                    applyNavigationState(NavigationState(allowedSwipeDirection = swipeDirection))
                }
            }
            currentPage = position
        }
    }

    /**
     * Cases are checked in order: with pageCount 3, position 0 shows first-page buttons, 1 middle
     * and 2 last; pageCount 1 shows submit only, and pageCount 0 reaches the last-page case
     * because 0 >= -1.
     */
    private fun updateNavigationButtons(position: Int) {
        when {
            pageCount == 1 -> showSubmitButtons()
            position >= pageCount - 1 -> showLastPageButtons()
            position <= 0 -> showFirstPageButtons()
            else -> showMiddleButtons()
        }
    }

    /**
     * Net result: prevBtn loses its listener, stops being clickable and dims, while next and
     * submit stay tappable but dimmed and pass true to the view model.
     */
    private fun applyNoSwipe() {
        with(binding) {
            disableNextButton()
            enableNextButton()
            enableSubmitButton()
        }
    }

    /**
     * Acts on nextBtn: it keeps a listener that passes true to emitNext and is dimmed to
     * disabledAlpha.
     */
    private fun enableNextButton() {
        with(binding) {
            nextBtn.setOnClickListener { viewModel.emitNext(true) }
            nextBtn.setAlpha(disabledAlpha)
        }
    }

    /**
     * Acts on prevBtn: clears its listener, makes it unclickable and dims it.
     */
    private fun disableNextButton() {
        with(binding) {
            prevBtn.setOnClickListener(null)
            prevBtn.isClickable = (false)
            prevBtn.setAlpha(disabledAlpha)
        }
    }

    /**
     * The submit button stays tappable but dimmed, passing true to emitSubmit.
     */
    private fun enableSubmitButton() {
        with(binding) {
            submitBtn.setOnClickListener { viewModel.emitSubmit(true) }
            submitBtn.setAlpha(disabledAlpha)
        }
    }

    /**
     * Puts prev, next and submit at full alpha with listeners emitting previous, emitNext(false)
     * and emitSubmit(false).
     */
    private fun applyAllSwipe() {
        with(binding) {
            enableNextClickable()
            enablePrevButton()
            disableSubmitButton()
        }
    }

    private fun enablePrevButton() {
        with(binding) {
            nextBtn.setOnClickListener { viewModel.emitNext(false) }
            nextBtn.setAlpha(1f)
        }
    }

    private fun enableNextClickable() {
        with(binding) {
            prevBtn.setOnClickListener { viewModel.emitPrevious() }
            prevBtn.setAlpha(1f)
        }
    }

    private fun disableSubmitButton() {
        with(binding) {
            submitBtn.setOnClickListener { viewModel.emitSubmit(false) }
            submitBtn.setAlpha(1f)
        }
    }

    /**
     * Events come back from the view model after the button listeners emit them, so pager moves
     * happen here rather than in the click listeners.
     */
    private fun handleEvent(event: QnnaireDetailViewModel.ButtonClickEvent) {
        when (event.type) {
            QnnaireDetailViewModel.ButtonType.PREVIOUS -> {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
                activity?.hideKeyboard()
                track("questionnaire_previous")
            }
            QnnaireDetailViewModel.ButtonType.NEXT -> {
                // A disabled next shows the notice and returns before the pager moves or the event
                // is tracked.
                if (event.isDisabled) {
                    showMandatoryText()
                    return
                }
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                activity?.hideKeyboard()
                track("questionnaire_next")
            }
            QnnaireDetailViewModel.ButtonType.SUBMIT -> {
                if (event.isDisabled) {
                    showMandatoryText()
                    return
                }
                // Shows the loading state and makes the button unclickable until a later
                // setOnClickListener call makes it clickable again.
                binding.submitBtn.animateClick()
                binding.submitBtn.setLoading(true)
                // Marking the questionnaire complete submits it.
                viewModel.markQnnaireComplete(viewModel.getDoctorId())
                binding.submitBtn.setClickable(false)

                activity?.hideKeyboard()
                analytics.trackConversion("questionnaire_submit")
            }
        }
    }

    private fun track(name: String) {
        analytics.trackEvent(name)
    }

    private fun showMandatoryError(state: NavigationState) {
        binding.mandatoryTv.visibility = if (state.showMandatoryError) View.VISIBLE else View.INVISIBLE
    }

    private fun hideMandatoryError() {
        binding.mandatoryTv.visibility = View.INVISIBLE
    }

    /**
     * Fills the required_question text into the asterisk_s template, then fades the notice in.
     */
    private fun showMandatoryText() {
        val message =
            String.format(getString(R.string.asterisk_s), getString(R.string.required_question))
        binding.mandatoryTv.text = message
        binding.mandatoryTv.fadeIn()
    }

    private fun showMiddleButtons() {
        with(binding) {
            nextBtn.setVisible(true)
            prevBtn.setVisible(true)
            submitBtn.setVisible(false)
        }
    }

    private fun showFirstPageButtons() {
        with(binding) {
            nextBtn.setVisible(true)
            prevBtn.setVisible(false)
            submitBtn.setVisible(false)
        }
    }

    private fun showSubmitButtons() {
        with(binding) {
            nextBtn.setVisible(false)
            prevBtn.setVisible(false)
            submitBtn.setVisible(true)
        }
    }

    private fun showLastPageButtons() {
        with(binding) {
            nextBtn.setVisible(false)
            prevBtn.setVisible(true)
            submitBtn.setVisible(true)
        }
    }

    /**
     * whenResumed holds the show call until the lifecycle is resumed, so the sheet is added to the
     * activity's fragment manager only in that state; a null maxAnswers arrives here as 0.
     */
    private fun showWelcomeBottomSheet(eventLimit: Int, questionnaire: QuestionnaireV2) {
        lifecycleScope.launch {
            lifecycle.whenResumed {
                WelcomeBottomSheet.newInstance(
                    WelcomeBottomSheet.WelcomeArguments(
                        leftEventQnnaires = eventLimit,
                        title = questionnaire.welcomeHeader ?: "",
                        subtitle = questionnaire.welcomeSubHeader,
                        image = questionnaire.welcomeImage
                    )
                ).show(requireActivity().supportFragmentManager, "welcome-sheet")
            }
        }
    }

    /**
     * Maps the fragment's direction onto the view enum, rewires the buttons for it, then passes it
     * to the touch listener.
     */
    private fun applyNavigationState(state: NavigationState) {
        val direction = when (state.allowedSwipeDirection) {
            SwipeDirection.ALL -> {
                // Posted so the notice changes on a later pass of the view's message queue rather
                // than inside this call.
                binding.mandatoryTv.post {
                    hideMandatoryError()
                }
                applyAllSwipe()
                ViewSwipeDirection.ALL
            }
            SwipeDirection.LEFT -> {
                binding.mandatoryTv.post {
                    showMandatoryError(state)
                }
                // LEFT dims next and submit, keeping their listeners, and leaves prev at full
                // alpha emitting previous.
                enableNextButton()
                enableSubmitButton()
                enableNextClickable()
                ViewSwipeDirection.LEFT
            }
            SwipeDirection.RIGHT -> {
                // RIGHT dims prev and removes its listener, and puts next and submit at full
                // alpha.
                disableNextButton()
                disableSubmitButton()
                enablePrevButton()
                ViewSwipeDirection.RIGHT
            }
            SwipeDirection.NONE -> {
                applyNoSwipe()
                ViewSwipeDirection.NONE
            }
        }
        // Same listener instance that onViewCreated attached to the pager's RecyclerView.
        itemDecoration.setDirection(direction)
    }

    /**
     * The fragment observes stateLive itself; route types other than the two below are ignored.
     */
    override fun onChanged(state: SurveyRoute) {
        when (state) {
            is SurveyWithLimit -> {

                // Only visible questions are paged, copied into an ArrayList before being handed
                // to the adapter.
                val questions = ArrayList(viewModel.processIndexedQuestions().filter { it.isVisible })
                pageCount = questions.size
                // With 4 visible questions the max is 100, so page index 1 animates to 50 and the
                // last page to 100.
                binding.progressBar.setMax(pageCount * 25)
                // Called before submitQuestions, so it refreshes buttons and progress for the
                // current page; its swipe-state check then depends on what the adapter already
                // holds.
                pageChangeCallback.onPageSelected(currentPage)
                adapter.setBrandName(state.brandName)
                adapter.submitQuestions(questions)
                if (state.skipIntro) {
                    showWelcomeBottomSheet(state.maxAnswers ?: 0, state.questionnaire)
                }

            }
            is SurveyWithSkip -> {
                if (state.skipIntro) {
                    showWelcomeBottomSheet(state.maxAnswers ?: 0, state.questionnaire)
                }
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)
    }

    override fun onStop() {
        super.onStop()
        backCallback.remove()
    }

    /**
     * setupViews must run before anything uses the lateinit adapter, including onChanged and
     * onPageSelected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.viewPager[0] as? RecyclerView)?.addOnItemTouchListener(itemDecoration)
        viewModel.initPatchChain()
        setupViews()
        analytics.trackScreen("questionnaire/home/welcome/detail")
        // Sets full-alpha buttons before any navigation state arrives from the view model.
        applyAllSwipe()
        viewModel.stateLive.observe(viewLifecycleOwner, this)
        viewModel.bottomBarState.observe(viewLifecycleOwner) { command ->
            applyNavigationState(command)
        }
        viewModel.buttonEvents.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
    }

    private fun setupViews() {
        adapter = QuestionPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.setAdapter(adapter)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Created lazily on first use in onViewCreated; later direction changes go to this same
     * instance.
     */
    private val itemDecoration by lazy {
        SwipeDirectionTouchListener()
    }
}
