/*
 * Shows a day's meal headers and food items, loaded through FoodHomeViewModel whenever the
 * activity-scoped FoodViewModel emits a FoodListState or the adapter's date picker reports a new
 * time. The chosen time lives in lifecycleOwner, which the state observer and the picker listener
 * both write and which each list update pushes back into the adapter. Taps are routed to
 * FoodViewModel: a header opens its category, and an item opens either a measure view or a
 * serving-size picker. onActivityCreated creates the adapter before the observers start, because
 * every callback reads it.
 */
package com.calnovex.patient.food

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import app.res.ids.createViewBindingDelegate
import app.storage.UserPreferences
import app.ui.list.ItemClickListener
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.DateTimePicker
import ui.binding2.RecyclerBinding as FragmentFoodHomeBinding
import com.calnovex.patient.models.food.MealCategory
import com.calnovex.patient.models.food.MeasureUnit
import food.list.FoodListAdapter
import food.list.FoodListConstants
import food.list.FoodListState
import food.list.FoodViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Calendar
import java.util.Locale

class FoodHomeFragment : BaseFragment(R.layout.fragment_food_home), Observer<FoodListConstants>, ItemClickListener<FoodHomeViewModel.FoodHomeDisplayData> {

    private val analyticsTracker : AnalyticsTracker by inject()
    private val userPreferences: UserPreferences by inject()
    private val foodViewModel: FoodViewModel by activityViewModel()
    private val homeViewModel: FoodHomeViewModel by viewModel()

    private val binding by createViewBindingDelegate(FragmentFoodHomeBinding::bind)
    private lateinit var adapter: FoodListAdapter

    /**
     * Selected time in milliseconds; null until the first state or picker update, after which it
     * wins over every other time source.
     */
    private var lifecycleOwner: Long? = null

    override fun onChanged(state: FoodListConstants) {
        // Other FoodListConstants values are ignored, so only a FoodListState reloads the list.
        if (state !is FoodListState) return
        val calendar = Calendar.getInstance()
        // Falls back in order from the stored time to the state's food time to the adapter's
        // selected time.
        val time = lifecycleOwner ?: state.food?.time ?: adapter.getSelectedTimeMillis()
        val timeCalendar = Calendar.getInstance()
        timeCalendar.timeInMillis = time
        // keeps the current time of day and takes the date from the chosen time
        calendar.set(Calendar.DAY_OF_MONTH, timeCalendar.get(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.YEAR, timeCalendar.get(Calendar.YEAR))
        calendar.set(Calendar.MONTH, timeCalendar.get(Calendar.MONTH))
        // Storing the merged value means later states reuse this date rather than the state's own
        // food time.
        lifecycleOwner = calendar.timeInMillis
        val selectedTime = lifecycleOwner
        context?.run {
            userPreferences.userId?.let {
                // Safe to force-unwrap because it was assigned just above; nothing loads without a
                // context and a user id.
                homeViewModel.fetchHomeDisplayData(selectedTime!!, it, this)
            }
        }
    }

    override fun onItemClick(data: FoodHomeViewModel.FoodHomeDisplayData, adapterPosition: Int, event: View) {
        when (data.displayType) {
            FoodHomeViewModel.DisplayType.HEADER -> addFoodEntry(adapter.getSelectedTimeMillis(), data.category)
            FoodHomeViewModel.DisplayType.ITEM -> {
                // An ITEM row without food data is ignored.
                val foodItemVO = data.displayData?.food ?: return
                if (foodItemVO.foodId != null) {
                    this.foodViewModel.showFoodWithMeasure(R.id.foodHomeFragment, adapter.getSelectedTimeMillis(), data.category, foodItemVO)
                } else {
                    // Matches by comparing each unit's localized base-unit string with the item's
                    // baseUnit text, so null is passed on when no unit's text matches.
                    val measureUnit : MeasureUnit? = MeasureUnit.values().firstOrNull { getString(it.getBaseUnit()) == foodItemVO.baseUnit }
                    this.foodViewModel.showServingSizePicker(data.category, foodItemVO, R.id.foodHomeFragment, measureUnit)
                }
            }
            else -> {}
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        analyticsTracker.trackScreen("food/home")
        activity?.title = getString(R.string.food).uppercase(Locale.getDefault())
        binding.let { binding ->
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            adapter = FoodListAdapter()
            binding.recyclerView.adapter = adapter
            adapter.listener = this
            adapter.setPickerListener(object : DateTimePicker.OnTimeUpdatedListener2 {
                override fun onTimeUpdated(time: Long) {
                    analyticsTracker.trackEvent("food_time_update")
                    context?.run {
                        userPreferences.userId?.let {
                            homeViewModel.fetchHomeDisplayData(time, it, this)
                            // The time is kept only when a load actually starts, so without a user
                            // id the next state keeps the older date.
                            lifecycleOwner = time
                        }

                    }
                }
            })
        }
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        foodViewModel.state.observe(viewLifecycleOwner, this)

        homeViewModel.homeDisplayData.observe(viewLifecycleOwner) {
            this.onFoodListChanged(it)
        }
    }

    private fun addFoodEntry(time: Long, category: MealCategory) {
        foodViewModel.showCategory(R.id.foodHomeFragment, time, category)
    }

    private fun onFoodListChanged(foodEntries: List<FoodHomeViewModel.FoodHomeDisplayData>) {
        adapter.replaceItems(foodEntries.toMutableList())
        // Reapplies the stored time after replacing items so the picker shows it; with null the
        // adapter keeps its own time.
        lifecycleOwner?.let { adapter.setPickedTime(it) }
    }


}
