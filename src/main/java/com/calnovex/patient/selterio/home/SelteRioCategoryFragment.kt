/*
 * Fills a vertical list of category rows from the state published by CategoriesViewModel and sends
 * the chosen category to the shared SelteRioViewModel, together with the provider of the doctor
 * passed in the arguments. The fragment registers itself as the observer, so each CategoriesLoaded
 * state rebuilds the rows between the layout's first and last children. The header either shows
 * the doctor's name or, for one build flavor, an info text instead. A screen view is tracked each
 * time the view is created.
 */
package com.calnovex.patient.selterio.home

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.caltanix.CategoriesLoaded
import app.caltanix.CategoriesViewModel
import app.caltanix.SelteRioCategoryView
import app.caltanix.SelteRioState
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.SelteRioCategory
import databinding.FragmentReachOutCategoryBinding
import extensions.createViewBindingDelegate
import extensions.setClickableBackground
import extensions.setVisible
import flavor.FlavorConfig
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.selterio.DimenResources
import app.selterio.LayoutResources
import app.selterio.SelteRioViewModel

class SelteRioCategoryFragment : BaseFragment(LayoutResources.selteRioCategory), Observer<SelteRioState> {

    companion object {
        private const val KEY_DOCTOR = "key_doctor"
    }

    private val categoryViewModel: CategoriesViewModel by viewModel()
    private val selteRioViewModel: SelteRioViewModel by sharedViewModel()
    private val tracker: AnalyticsTracker by inject()

    /**
     * Read lazily from the arguments under KEY_DOCTOR; it is null when there are no arguments or
     * no such entry, and then the name text is null and the provider sent on click is null.
     */
    private val doctor: Doctor? by lazy {
        arguments?.getParcelable<Doctor>(KEY_DOCTOR)
    }

    private val binding: FragmentReachOutCategoryBinding by createViewBindingDelegate(FragmentReachOutCategoryBinding::bind)

    private val session: FlavorConfig by inject()

    /**
     * Adds a row of fixed spacer height; inserting at childCount - 1 places it just before the
     * preserved last child, after the category row added just before it.
     */
    private fun addSpacerView() {
        val view = layoutInflater.inflate(LayoutResources.spacerItem, binding.contentLayout, false)
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            resources.getDimension(DimenResources.spacerHeight).toInt()
        )
        binding.contentLayout.addView(view, binding.contentLayout.childCount - 1)
    }

    private fun addCategoryView(category: SelteRioCategory) {
        // Without an attached context no row is added, although addSpacerView still runs for that
        // category.
        context?.let {
            val categoryView = SelteRioCategoryView(it)
            val horizontalPadding = resources.getDimension(DimenResources.horizontalPadding).toInt()
            val verticalPadding = resources.getDimension(DimenResources.verticalPadding).toInt()
            categoryView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            categoryView.setClickableBackground()
            categoryView.setCategory(category)
            binding.contentLayout.addView(categoryView, binding.contentLayout.childCount - 1)
            // The listener keeps this row's category, so each row navigates with its own category
            // and the doctor's provider, which may be null.
            categoryView.setOnClickListener {
                selteRioViewModel.navigateToForm(
                    category,
                    doctor?.provider
                )
            }
        }
    }

    /**
     * Other states are ignored and leave the current rows in place.
     */
    override fun onChanged(state: SelteRioState?) {
        when (state) {
            is CategoriesLoaded -> {
                // Keep the first and the last child, replace everything in between
                binding.contentLayout.removeViews(1, binding.contentLayout.childCount - 2)
                // Rows are inserted between the preserved first and last children in list order; an
                // empty list leaves just those two.
                for (category in state.categories) {
                    addCategoryView(category)
                    addSpacerView()
                }
            }
            else -> Unit
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so a recreated view observes again and is rebuilt from the
        // latest delivered state.
        categoryViewModel.categories.observe(viewLifecycleOwner, this)
        // This flavor hides the doctor name and dot and shows the info text; every other flavor
        // hides the info text and shows the doctor's name.
        if (session.getFlavor() == "gerdhelp") {
            binding.doctorNameTv.setVisible(false)
            binding.dotTv.setVisible(false)
            binding.ghInfoTv.setVisible(true)

        } else {
            binding.ghInfoTv.setVisible(false)
            binding.doctorNameTv.text = doctor?.name
        }
        tracker.trackScreen("reach_out/home")
    }
}
