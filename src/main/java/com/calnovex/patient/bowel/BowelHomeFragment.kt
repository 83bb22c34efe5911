/*
 * Shows a screen that observes the shared bowel state and switches between a progress bar, an
 * empty-state layout and a scroll view. When records exist, it draws a chart of the records
 * grouped by stool colour and a list of rows grouped by category. Both render methods read the
 * list from the view model's current state. Tapping the loader button or the empty-state layout
 * opens the recording activity with request code 2. An OK result adds the returned Bowel to the
 * view model, adds a graph page to the host pager if that pager has only one page, and shows a
 * snackbar.
 */
package com.calnovex.patient.bowel

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.bowel.BowelDisplayHelper
import app.bowel.BowelHomeViewModel
import app.bowel.BowelProvider
import bowel.ColorIds
import app.bowel.LayoutIds
import app.bowel.LoadingState
import bowel.PluralIds
import app.bowel.ResponseReceivedState
import bowel.StringIds
import app.bowel.ViewIds
import app.chart.BowelChartBuilder
import com.calnovex.core.base.BaseFragment
import app.binding3.BowelChartBinding as FragmentBowelHomeBinding
import com.calnovex.patient.bowel.record.RecordBowelActivity
import com.calnovex.patient.models.bowel.Bowel
import com.calnovex.patient.models.bowel.StoolColor
import extensions.createViewBindingDelegate
import extensions.setVisible
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.SnackbarUtils

class BowelHomeFragment : BaseFragment(LayoutIds.fragment_bowel_home), Observer<BowelProvider> {

    private val binding: FragmentBowelHomeBinding by createViewBindingDelegate(FragmentBowelHomeBinding::bind)
    private val viewModel by activityViewModel<BowelHomeViewModel>()
    private val analytics by inject<AnalyticsTracker>()

    private fun renderChart() {
        val group = viewModel.getState().value?.bowels?.let {
            viewModel.groupByType(it)
        } ?: mutableMapOf()

        // sortedWith is stable, so sorting by colour name and then by size ascending orders by
        // size with ties broken by colorName; for Brown:3, Black:1, Amber:3 the result is Black,
        // Amber, Brown. toMap keeps that order for the chart series.
        val sortedGroup = group
            .toList()
            .sortedWith(ByTypeNameComparator())
            .sortedWith(BySizeAscComparator())
            .toMap()
        
        val builder = BowelChartBuilder()
        val series = builder.buildSeries(sortedGroup)
        binding.bowelChart.setData(series.toMutableList())
    }

    private fun renderCategories() {
        val group = viewModel.getState().value?.bowels?.let {
            viewModel.groupByCategory(it)
        } ?: mutableMapOf()

        // Rows are rebuilt on every render; clearing first stops a second state change from
        // appending duplicate rows.
        binding.detailLayout.removeAllViews()
        // Categories with the most records come first; toMap keeps this order when iterating
        // entries.
        group.toList()
            .sortedWith(BySizeDescComparator())
            .toMap()
            .entries
            .forEach {
                val view = layoutInflater.inflate(LayoutIds.item_bowel_category, binding.detailLayout, false)
                val imageView = view.findViewById<ImageView>(ViewIds.category_image)
                imageView?.setImageResource(it.key.image)
                // Inside this block, it is the Context, not the map entry. The image set from
                // key.image must produce a LayerDrawable, or the cast throws.
                context?.let {
                    val drawable = imageView?.drawable as LayerDrawable
                    BowelDisplayHelper().tintLayer(drawable, ColorIds.category_tint, it)
                }
                view.findViewById<TextView>(ViewIds.category_name).apply {
                    text = "${it.key.type} - "
                }
                view.findViewById<TextView>(ViewIds.category_count).apply {
                    val count = it.value.size
                    // getQuantityText picks the plural form for count, and format then puts the
                    // same count into that text.
                    text = String.format(
                        this@BowelHomeFragment.context?.resources?.getQuantityText(
                            PluralIds.bowel_count,
                            count
                        ).toString(), count
                    )

                }
                binding.detailLayout.addView(view)
            }

    }

    override fun onChanged(t: BowelProvider?) {
        // LoadingState only makes the progress bar visible. An empty or null list shows the
        // empty-state layout and returns before the final setVisible. Any other state type changes
        // nothing.
        val view = when (t) {
            is LoadingState -> {
                binding.progressBar
            }

            is ResponseReceivedState -> {
                binding.progressBar.setVisible(false)

                if (t.bowels.isNullOrEmpty()) {
                    binding.contentLayout.setVisible(true)
                    binding.scrollView.setVisible(false)
                    return
                } else {
                    // Both render methods read viewModel.getState().value rather than t, so they rely
                    // on t being the value the LiveData currently holds.
                    renderChart()
                    renderCategories()
                    binding.contentLayout.setVisible(false)
                    binding.scrollView
                }
            }

            else -> return
        }

        view.setVisible(true)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.loaderButton.setOnClickListener(::openRecordBowel)
        binding.contentLayout.setOnClickListener(::openRecordBowelFromZero)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so onChanged
        // touches the binding only while the view exists.
        viewModel.getState().observe(viewLifecycleOwner, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // request code used when opening RecordBowelActivity
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val bowel =
                        data?.getParcelableExtra<Bowel>("record_bowel_result_key")
                    // The bowel is added only when the result carries a Bowel under this key.
                    // Otherwise the pager and snackbar steps still run.
                    bowel?.let(viewModel::addBowel)

                    // The host must be a BowelHomeActivity for this cast. Once the graph page is
                    // added the count is 2, so later results do not add it again.
                    val pagerAdapter =
                        (activity as BowelHomeActivity).pagerAdapter
                    if (pagerAdapter.count == 1) {
                        pagerAdapter.addFragmentAndNotify(
                            BowelGraphFragment(),
                            getString(StringIds.graphs).uppercase(Locale.getDefault())
                        )
                    }
                    // The snackbar is skipped if the fragment's view is already gone when the
                    // result arrives.
                    view?.run {
                        SnackbarUtils.show(getString(StringIds.successfully_logged), requireView())
                    }
                }
            }
        }
    }

    /**
     * The pager calls this as the page becomes visible, so a screen event is tracked on every
     * switch to this page.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            analytics.trackScreen("bowel/home/analysis")
        }
    }

    private fun openRecordBowel(view: View) {
        val intent = Intent(context, RecordBowelActivity::class.java)
        // Request code 2 is the one onActivityResult handles. Any other code would drop the
        // result.
        startActivityForResult(intent, 2)
    }

    private fun openRecordBowelFromZero(view: View) {
        val intent = Intent(context, RecordBowelActivity::class.java)
        startActivityForResult(intent, 2)
    }

    private class ByTypeNameComparator : Comparator<Pair<StoolColor, List<Bowel>>> {
        override fun compare(
            obj1: Pair<StoolColor, List<Bowel>>,
            obj2: Pair<StoolColor, List<Bowel>>
        ): Int {
            return compareValues(obj1.first.colorName, obj2.first.colorName)
        }
    }

    /**
     * Generic over the key so that it works for both the colour grouping and the category
     * grouping.
     */
    private class BySizeAscComparator<K> : Comparator<Pair<K, List<Bowel>>> {
        override fun compare(obj1: Pair<K, List<Bowel>>, obj2: Pair<K, List<Bowel>>): Int {
            return compareValues(obj1.second.size, obj2.second.size)
        }
    }

    private class BySizeDescComparator<K> : Comparator<Pair<K, List<Bowel>>> {
        override fun compare(obj1: Pair<K, List<Bowel>>, obj2: Pair<K, List<Bowel>>): Int {
            // Swapping the arguments reverses the order, so larger groups come first.
            return compareValues(obj2.second.size, obj1.second.size)
        }
    }
}
