/*
 * Renders a home card that lists lifestyle summaries built from the dashboard's food, water and
 * bowel events. Each dashboard update passes the three event lists to renderItems. renderItems
 * asks the view model to build summary models and rebuilds the container with one row per model,
 * with dividers between rows. Tapping a row opens the home screen for that entry type.
 */
package com.calnovex.patient.home.cards.lifestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base.DashboardViewModel
import com.calnovex.patient.home.cards.HomeCardFragment
import com.calnovex.patient.models.LogEntryType
import com.calnovex.patient.models.bowel.Bowel
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.water.WaterEntry
import databinding.FragmentLifestyleHomeCardBinding
import databinding.LifestyleItemBinding
import extensions.setVisibleWithOpacity
import extensions.viewBinding
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.R
import summary.SummaryBuilder

class LifestyleCardHomeFragment : HomeCardFragment(R.layout.fragment_lifestyle_home_card) {

    /**
     * Binds to the layout passed to the constructor, so it can be used only while the view exists.
     */
    private val binding by viewBinding(FragmentLifestyleHomeCardBinding::bind)
    private val viewModel: SummaryBuilder by viewModel()
    private val navigator: Navigator by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing food, water or excretion data reaches buildSummaries as a null list.
        viewModel.dashboardData.observe(viewLifecycleOwner) { content ->
            if (isAdded) renderItems(content.food?.event, content.water?.event, content.excretion?.event)
        }
    }

    fun renderItems(food: List<Food>?, water: List<WaterEntry>?, excretion: List<Bowel>?) {
        val models = viewModel.buildSummaries(food, water, excretion, requireContext())
        // Clearing the container first keeps repeated dashboard updates from stacking duplicate
        // rows.
        binding.container.removeAllViews()
        models.forEach { model ->
            val view = LifestyleItemBinding.inflate(LayoutInflater.from(context), binding.container, false)
            view.icon.setImageResource(model.resId)
            view.heading.text = model.heading
            view.subHeading.text = model.subHeading
            // A summary with an empty sub heading hides that line.
            view.subHeading.setVisibleWithOpacity(view.subHeading.text.isNotEmpty())
            binding.container.addView(view.root)

            // Every item but the last is followed by a divider
            if (models.last() != model) {
                val divider = layoutInflater.inflate(R.layout.divider, binding.container, false)
                binding.container.addView(divider)
            }

            view.root.setOnClickListener {
                // Only food, water and bowel rows navigate; rows of any other type ignore taps.
                when (model.type) {
                    LogEntryType.FOOD -> navigator.openFoodHome(it.context)
                    LogEntryType.WATER -> navigator.openWaterHome(it.context)
                    LogEntryType.BOWEL -> navigator.openBowelHome(it.context)
                    else -> {}
                }
            }
        }
    }

    /**
     * The summary builder also serves as the card's dashboard content source.
     */
    override val cardContent: DashboardViewModel get() = viewModel
}
