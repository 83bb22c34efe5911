/*
 * Runs a food search screen. Text typed into the search view goes to the search view model, and
 * the SearchState updates it publishes come back through onChanged. Each update shows either a
 * loading group, a results list or a suggestions list. A view model shared with the activity sends
 * navigation state that starts screen tracking and history loading, and it also receives every
 * list tap. onActivityCreated creates the adapter and sets all listeners, so the other methods
 * depend on it having run first.
 */
package com.calnovex.patient.food.search

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.DbSearchView
import com.calnovex.patient.food.R
import ui.binding2.SearchBinding as FragmentFoodSearchBinding
import com.calnovex.patient.food.search.FoodSearchAdapter.FoodEntryItem
import com.calnovex.patient.food.search.FoodSearchAdapter.FoodSearchItem as FoodItem
import com.calnovex.patient.food.search.FoodSearchAdapter.QuickAddItem
import com.calnovex.patient.food.search.FoodSearchAdapter.SearchResultItem
import food.list.FoodListConstants
import food.list.FoodViewModel
import food.list.ResultsState
import app.food.search.FoodSearchViewModel
import app.food.search.SearchInProgress as Loading
import app.food.search.ResultsAppended
import app.food.search.SearchState
import app.food.search.StringResources as Suggestions
import app.ui.list.ItemClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import calendar.WeekDates as BcService
import app.storage.UserPreferences as UserSession
import extensions.hideKeyboard
import extensions.setVisible
import extensions.showKeyboardWithDelay
import extensions.viewBinding
import java.util.Locale
import kotlin.math.min

class FoodSearchFragment :
    BaseFragment(R.layout.fragment_food_search),
    Observer<SearchState>,
    ItemClickListener<FoodItem>,
    DbSearchView.OnTextChangeListener,
    DbSearchView.OnCancelListener,
    DbSearchView.OnTextClearedListener {

    private val binding by viewBinding(FragmentFoodSearchBinding::bind)

    /**
     * Set only in onActivityCreated, and submitAdapterItems reads it, so no list update may reach
     * the adapter before that.
     */
    private lateinit var adapter: FoodSearchAdapter

    private val searchViewModel: FoodSearchViewModel by viewModel()

    /**
     * Scoped to the activity through Koin's sharedViewModel, so showFood, onSearchItemClicked and
     * selectSearchItem here drive navigation beyond this fragment.
     */
    private val navigationViewModel: FoodViewModel by sharedViewModel()

    private val bcService: BcService by inject()

    private val analytics: AnalyticsTracker by inject()

    private val userSession: UserSession by inject()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navigationViewModel.state.observe(viewLifecycleOwner) { handleNavigation(it) }

        // The fragment itself is the observer, so every search update arrives in onChanged.
        searchViewModel.resultsLiveData.observe(viewLifecycleOwner, this)

        adapter = FoodSearchAdapter(bcService)
        adapter.listener = this

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        binding.searchView.apply {
            onTextChangeListener = this@FoodSearchFragment
            onCancelListener = this@FoodSearchFragment
            onTextClearedListener = this@FoodSearchFragment
        }
        // Hide the keyboard as soon as the user starts dragging the list
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val editText =
                        binding.searchView.findViewById<EditText>(R.id.input)
                    editText.hideKeyboard()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Tied to this fragment's lifecycle, the callback replaces the default back behaviour with
        // a jump to the food home screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigationViewModel.showFood(R.id.foodHomeFragment, null, false)
        }
    }

    private fun showSuggestions(suggestions: Suggestions) {
        // Ends a searching display left by Loading, as after a failed or shortened search.
        binding.contentGroup.setVisible(false)
        binding.recyclerView.setVisible(true)
        binding.titleView.setText(R.string.suggestions_header)
        val filters = suggestions.filters
        if (!filters.isNullOrEmpty()) {
            binding.titleView.setVisible(true)
            // Shows at most 20 filters: 35 filters give the first 20, and 5 give all five. toList
            // copies the subList view.
            submitAdapterItems(filters.subList(0, min(20, filters.size)).toList())
        } else {
            // With no filters, the title is hidden, the list is emptied and the keyboard opens.
            binding.titleView.setVisible(false)
            submitAdapterItems(arrayListOf())
            binding.searchView.findViewById<EditText>(R.id.input)
                ?.let { it.showKeyboardWithDelay() }
        }
    }

    private fun showFoodList(foodList: ResultsAppended) {
        binding.recyclerView.setVisible(true)
        binding.titleView.setVisible(true)
        binding.contentGroup.setVisible(false)
        submitAdapterItems(foodList.newResults)
        binding.titleView.setText(R.string.results_header)
    }

    override fun onChanged(results: SearchState) {
        when (results) {
            is Loading -> {
                // The loading group shows only when no results exist yet. If earlier results
                // exist, the list and title stay visible while the search runs.
                if (results.results.isNullOrEmpty()) {
                    binding.contentGroup.setVisible(true)
                    binding.recyclerView.setVisible(false)
                    binding.titleView.setVisible(false)
                } else {
                    binding.contentGroup.setVisible(false)
                    binding.recyclerView.setVisible(true)
                    binding.titleView.setVisible(true)
                }
            }
            is ResultsAppended -> {
                showFoodList(results)
            }
            is Suggestions -> {
                showSuggestions(results)
            }
        }
    }

    /**
     * Clearing the text logs an event and asks the view model to reset its results.
     */
    override fun onTextCleared() {
        analytics.trackEvent("search_clear")
        searchViewModel.clearResults()
    }

    override fun onTextChange(text: CharSequence?) {
        text?.let {
            // A null text is ignored. If the text equals the stored query (a null query counts as
            // ""), the current state is redrawn instead of searched again. For example, with
            // "apple" stored, typing "apple" redraws and "apples" starts a new search. A Loading
            // state is not redrawn.
            if (!text.toString().contentEquals(searchViewModel.getQuery() ?: "")) {
                searchViewModel.search(it.toString())
            } else {
                val results = searchViewModel.resultsLiveData.value
                if (results is ResultsAppended) {
                    showFoodList(results)
                } else if (results is Suggestions) {
                    showSuggestions(results)
                }
            }
        }
    }

    private fun submitAdapterItems(list: List<FoodItem>) {
        // The copy keeps the adapter from sharing the caller's list.
        adapter.replaceItems(list.toList())
    }

    private fun handleNavigation(navigation: FoodListConstants) {
        when (navigation) {
            is ResultsState -> {
                // Only a ResultsState whose mode targets this fragment is handled; all other
                // navigation states are ignored.
                if (navigation.mode == R.id.foodSearchFragment) {
                    // With category "Breakfast" the screen name is "food/home/breakfast/search".
                    // Locale.US keeps the lowercasing independent of the device language.
                    analytics.trackScreen("food/home/${navigation.category.categoryName.lowercase(Locale.US)}/search")
                    activity?.title = navigation.category.categoryName
                    // History is fetched only when a user id exists.
                    userSession.userId?.let {
                        searchViewModel.fetchHistory(it)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * A QuickAddItem, or a FoodEntryItem whose food is marked quick add, goes to
     * onSearchItemClicked. Every other item goes to selectSearchItem with food home as the target.
     * An item that is neither QuickAddItem nor FoodEntryItem is cast to SearchResultItem, and the
     * cast throws for any other type.
     */
    override fun onItemClick(item: FoodItem, pos: Int, view: View?) {
        if (item is QuickAddItem) {
            navigationViewModel.onSearchItemClicked(item)
            analytics.trackEvent("quick_add")
        } else {
            if (item is FoodEntryItem) {
                analytics.trackEvent("recent_click")
                if (item.food.isQuickAdd == true) {
                    navigationViewModel.onSearchItemClicked(item)
                    return
                }
            } else {
                (item as SearchResultItem).run {
                    // The "is_recent" parameter is sent only for recent results; otherwise it is
                    // null.
                    analytics.trackEvent("search_item_click", if (isRecent) "is_recent" else null)
                }
            }
            navigationViewModel.selectSearchItem(item, R.id.foodHomeFragment)
        }
    }

    override fun onCancel() {
        analytics.trackEvent("search_cancel")
        // Cancelling logs an event and hands the cancel to the view model.
        searchViewModel.cancelSearch()
    }

}
