/*
 * Shows the user's questionnaire history in an endless-scrolling list. It loads the first batch
 * when the adapter is empty, and loads more on scroll while the history view model reports a saved
 * id. States from HistoryViewModel reach the adapter through onChanged as a diff, which also hides
 * the loading row. Item taps and back presses both go to the activity-shared questionnaire view
 * model. The back callback is added when the activity is created and removed when the view is
 * destroyed.
 */
package com.calnovex.patient.surveys.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import com.calnovex.core.base.BaseFragment
import com.calnovex.ktx.android.FragmentViewBindingDelegate
import listingbinding.EndlessListBinding as FragmentSurveyHistoryBinding
import app.ui.list.ItemClickListener
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.UserPreferences
import surveyhistory.HistoryAdapter
import surveyhistory.HistoryContent
import surveyhistory.HistoryDiffCallback
import surveyhistory.HistoryItem
import surveyhistory.HistoryState
import surveyhistory.HistoryViewModel
import surveys.HistoryLoader
import app.questionnaire.navigation.QuestionnaireViewModel
import surveys.R
import extensions.createViewBindingDelegate

public class QnnaireHistoryFragment() : BaseFragment(R.layout.fragment_survey_history), Observer<HistoryState>, ItemClickListener<HistoryItem> {
  /**
   * Scoped to the activity, so fetch and home requests made here are seen outside this fragment.
   */
  private val navigationViewModel: QuestionnaireViewModel by sharedViewModel()

  private val historyViewModel: HistoryViewModel by viewModel()

  /**
   * Owned by the fragment rather than the view, so its items survive view recreation, and the
   * empty check below then skips reloading.
   */
  private val historyAdapter: HistoryAdapter by lazy { HistoryAdapter() }

  private val analytics: AnalyticsTracker by inject()

  private val sessionStorage: UserPreferences by inject()

  private val bindingDelegate: FragmentViewBindingDelegate<FragmentSurveyHistoryBinding> =
      createViewBindingDelegate(mapper = FragmentSurveyHistoryBinding::bind)

  private val binding: FragmentSurveyHistoryBinding by bindingDelegate

  private val backPressCallback: BackPressCallback by lazy { BackPressCallback(this) }

  /**
   * Only HistoryContent is handled; any other state leaves the list and its loading row unchanged.
   */
  public override fun onChanged(state: HistoryState) {
    when (state) {
      is HistoryContent -> {
        historyAdapter.update(state.items, HistoryDiffCallback(historyAdapter.currentItems, state.items))
        binding.surveyHistoryErv.hideLoading()
      }
    }
  }

  public override fun onItemClick(
    data: HistoryItem,
    position: Int,
    `view`: View?,
  ) {
    // Items without content are only logged, so tapping them does nothing visible.
    if (data.content != null) {
      navigationViewModel.fetchQuestionnaire(data.id,historyViewModel.source())
    } else {
      Logger.log("Content is null which should not happen at this point")
    }
  }

  public override fun onActivityCreated(savedInstanceState: Bundle?): Unit {
    super.onActivityCreated(savedInstanceState)
    // Tied to the view lifecycle, so states stop arriving after onDestroyView.
    historyViewModel.state.observe(viewLifecycleOwner,this)
    binding.surveyHistoryErv.setAdapter(historyAdapter,historyViewModel.threshold)
    binding.surveyHistoryErv.setLoadingItem(HistoryLoader.loadingItem)
    binding.surveyHistoryErv.setLayoutManager(LinearLayoutManager(context))
    // Requests the next page while a saved id is present; the result tells whether more can load
    binding.surveyHistoryErv.setupEndlessScrolling(shouldLoadMore = {
      val id:String? = historyViewModel.savedId()
      if(id.isNullOrBlank() == false) {
        val userId: String? = sessionStorage.userId
        if(userId != null) {
          historyViewModel.loadHistory(userId)
        }
      }
      id.isNullOrBlank() == false
    })
    historyAdapter.setClickListener(this)
    // With no stored userId, nothing is requested and the loading row stays shown.
    if(historyAdapter.itemCount == 0) {
    val userId: String? = sessionStorage.userId
    if(userId != null) {
      historyViewModel.loadHistory(userId)
    }
    }
    activity?.onBackPressedDispatcher?.addCallback(backPressCallback)
    analytics.trackScreen("questionnaire/home/history")
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = run {
      // The container is not attached here because the fragment manager adds the returned view
      // itself.
      inflater.inflate(R.layout.fragment_survey_history, container,
          false)
      }

  public override fun onDestroyView(): Unit {
    super.onDestroyView()
    // Stops back presses routing home once the view is gone; the same instance is added again on
    // the next activity-created call.
    backPressCallback.remove()
  }

  private class BackPressCallback(
    private val `fragment`: QnnaireHistoryFragment,
  ) : OnBackPressedCallback(true) {
    public override fun handleOnBackPressed(): Unit {
      // Back never pops this fragment; it always asks the navigation model for home.
      `fragment`.navigationViewModel.showHome()
    }
  }
}
