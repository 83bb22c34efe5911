/*
 * Walks the user through one symptom's questions, one pager page each, and then submits the log.
 * The symptom content comes from the intent, and the pager, progress bar and request type are set
 * up only if that content is present. Each page change animates the progress bar and reports the
 * 1-based page to the view model. On the last page, the forward button submits with the stored
 * user id. The observed ViewState then shows loading, restores the button after a failure, or
 * opens the response screen and finishes after a success.
 */
package com.calnovex.patient.symptom.logging

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsTracker
import app.res.ids2.BaseActivity
import com.calnovex.core.view.DateTimePicker
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.patient.symptom.R
import app.binding2.DatePickerFormBinding
import com.calnovex.patient.symptom.logging.questions.BaseQuestionFragment
import com.calnovex.patient.symptom.logging.questions.BaseSelectionQuestionFragment
import extensions.getScreenSizeInches
import extensions.hideKeyboard
import extensions.setVisible
import extensions.vibrate
import renleno.state.LoadingState
import renleno.state.LogFailedState
import renleno.state.LogSuccessState
import renleno.state.RenleNoViewModel
import renleno.state.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionpager.QuestionPagerAdapter
import app.storage.UserPreferences
import analytics.Analytics
import app.ui.pager.PagerScaleTransformer

class RenleNoActivity : BaseActivity(), ViewPager.OnPageChangeListener, Observer<ViewState>,
  DateTimePicker.OnTimeUpdatedListener2 {

  /**
   * Compared with the second value returned by getScreenSizeInches to pick the keyboard soft-input
   * mode.
   */
  private val threshold = 4.5
  private lateinit var adapter: QuestionPagerAdapter<BaseQuestionFragment>
  private val viewModel: RenleNoViewModel by viewModel()
  private val formViewModel: UserPreferences by inject()
  private val symptomContent: SymptomContent? by lazy { intent?.getParcelableExtra<SymptomContent>("key_symptom_data") }
  private val symptomEventId: String? by lazy { intent?.getStringExtra("key_symptom_event_id") }
  private val questionFragments: MutableList<BaseQuestionFragment> = mutableListOf()
  private val tracker: AnalyticsTracker by inject()
  private val binding: DatePickerFormBinding by lazy(mode = LazyThreadSafetyMode.NONE) { DatePickerFormBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate, so the window's soft-input mode is set before any content view
    // exists.
    setScreenOrientation()
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setStatusBarColor(R.color.status_bar)
    setupToolbar()
    symptomContent?.let { content ->
      title = content.title
      // The type is written only if the state already holds a value with a request model;
      // otherwise it is silently skipped.
      viewModel.state.value?.requestModel?.type = content.getTypeKey()
      viewModel.state.observe(this, this)

      val size = content.question.size
      // Each page is worth 25 units, so four questions give a max of 100 and the first page shows
      // 25 of 100.
      binding.progressBar.max = size * 25
      binding.progressBar.progress = 25
      content.question.forEachIndexed { index, question ->
        questionFragments.add(BaseQuestionFragment.create(question, index + 1))
      }
      // A limit equal to the question count keeps every question page attached instead of
      // recreating pages as the user moves.
      binding.viewPager.offscreenPageLimit = content.question.size
      binding.viewPager.addOnPageChangeListener(this)
      binding.viewPager.setPageTransformer(true, PagerScaleTransformer())
      adapter = QuestionPagerAdapter(supportFragmentManager,
        size,
        questionFragments)
      binding.viewPager.adapter = adapter
      // The first page is set up directly so its button label and the hidden back button are
      // correct before any page change occurs.
      updateProgress(0)
    }
    binding.loaderButton.setOnClickListener(::onNextClick)
    binding.submitButton.setOnClickListener(::onPreviousClick)
    binding.dateTimePicker.onTimeUpdatedListener = this
    tracker.trackScreen("symptom/home/log")
  }

  private fun setScreenOrientation() {
    val screenSize: Double = getScreenSizeInches(this).second
    // Screens above the threshold resize for the keyboard, smaller ones pan
    window.setSoftInputMode(if (screenSize > threshold) {
      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    } else {
      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    })
  }

  override fun onChanged(state: ViewState?) {
    if (state is LoadingState) {
      binding.loaderButton.setLoading(true)
    } else if (state is LogSuccessState) {
      val intent = Intent(this, RenleNoResponseActivity::class.java).apply {
        putExtra("key_symptom_data", symptomContent)
        putExtra("key_symptom_event_id", state.logResponse?.id)
        putExtra("key_symptom_time", state.logResponse?.time)
        // Any result the response screen sets is passed on to whoever started this activity for a
        // result.
        addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
      }
      startActivity(intent)
      tracker.trackEventWithType("log_symptom", state.logResponse?.type)
      // Finishing removes the question pager, so going back from the response screen does not
      // return here.
      finish()
      Analytics.flush()
    } else if (state is LogFailedState) {
      binding.loaderButton.setLoading(false)
      // After a failure, loading stops and the button's enabled state follows the failed state's
      // record flag.
      binding.loaderButton.setEnable(state.transferableState.isRecordEnabled)
    }
  }

  @SuppressLint("ObjectAnimatorBinding")
  private fun updateProgress(position: Int) {
    // Animates to the page's share, so position 2 targets a progress of 75.
    ObjectAnimator.ofInt(binding.progressBar, "progress", (position + 1) * 25).apply {
      interpolator = android.view.animation.DecelerateInterpolator()
      start()
    }
    viewModel.onPageChanged(position + 1, adapter.count)
    binding.loaderButton.setText(when {
      // Only the last page offers record-and-continue. Every earlier page shows the plain next
      // label.
      position == adapter.count - 1 -> getString(R.string.record_and_continue)
      else -> getString(R.string.next)
    })
    // The back control is hidden on the first page because there is no earlier page.
    binding.submitButton.setVisible(position != 0)
  }

  private fun onPreviousClick(v: View) {
    binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
    tracker.trackEvent("log_symptom_previous")
  }

  private fun onNextClick(v: View) {
    val position = binding.viewPager.currentItem

    // If the pager has no adapter, the comparison is false and the pager simply advances. On the
    // last page, submission happens only when a user id is stored, but the button vibrates either
    // way.
    if (position == binding.viewPager.adapter?.count?.minus(1)) {
      formViewModel.userId?.let {
        Analytics.flush()
        viewModel.renleNo(it, symptomEventId)
      }
      binding.loaderButton.vibrate()
    } else {
      binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
      tracker.trackEvent("log_symptom_next")
    }
  }

  override fun onPageScrolled(position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int) {
    // Called repeatedly while a page scrolls, so the keyboard is closed and the selection on the
    // page at this position is refreshed throughout the swipe.
    hideKeyboard(this)
    (questionFragments[position] as? BaseSelectionQuestionFragment)?.refreshSelection()
  }

  private var lastScrollState = ViewPager.SCROLL_STATE_IDLE

  override fun onPageScrollStateChanged(state: Int) {
    // Only a drag that turns into settling counts as a swipe, so button-driven page changes, which
    // settle without dragging, are not tracked here.
    if (lastScrollState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
      tracker.trackEvent("log_symptom_swipe")
    }
    lastScrollState = state
  }

  override fun onPageSelected(position: Int) {
    updateProgress(position)
  }

  override fun onTimeUpdated(timeInMillis: Long) {
    // The picked time goes into the current request model and is dropped if the state has no value
    // yet.
    viewModel.state.value?.requestModel?.time = timeInMillis
    tracker.trackEvent("log_symptom_time_update")
  }

  companion object
}
