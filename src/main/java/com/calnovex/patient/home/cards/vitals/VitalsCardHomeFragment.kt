/*
 * Shows the home vitals card, one strip per dashboard item with a divider between strips.
 * Launchers are registered in onCreate, and the item list observed from onActivityCreated either
 * removes the card when empty or renders it through showVitals. On a refresh with the same child
 * count, strips are updated in place: same label rebinds changed text, a new label fades the strip
 * out and back in. Tapping a strip launches one of two result contracts, depending on whether the
 * item has a timestamp, and a non-null result shows a snackbar.
 */
package com.calnovex.patient.home.cards.vitals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.base.DashboardViewModel
import com.calnovex.patient.home.R
import com.calnovex.patient.home.cards.HomeCardFragment
import app.binding.medication.ActionStripFrameBinding
import com.calnovex.patient.home.databinding.VitalStripBinding
import com.calnovex.patient.models.vitals.VitalType
import logging.contracts.LogVitalContract
import logging.contracts.LogVitalWithMoshiContract as LogVitalWithDataContract
import app.dashboard.HomeDashboardViewModel
import com.squareup.moshi.Moshi as VitalsStore
import app.res.ids.ViewUtils
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import snackbar.snackShort
import calendar.BeautifulTime
import app.vitals.history.ContentModel

class VitalsCardHomeFragment : HomeCardFragment() {

    private val viewModel: HomeDashboardViewModel by viewModel()

    /**
     * This Moshi instance is handed to the contract that launches with a full item.
     */
    private val vitalsStore: VitalsStore by inject()

    private val timeFormatter: BeautifulTime by inject()

    private val vitalsNavigator: Navigator by inject()

    /**
     * Assigned in onCreateView, which must have run before showVitals or createVitalView read it.
     */
    private lateinit var binding: ActionStripFrameBinding

    private lateinit var logDefaultVitalLauncher: ActivityResultLauncher<VitalType>
    private lateinit var logVitalWithDataLauncher: ActivityResultLauncher<ContentModel>

    override val cardContent: DashboardViewModel get() = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.dashboardItems.observe(viewLifecycleOwner, ::onVitalsChanged)
    }

    /**
     * Registering in onCreate, before the fragment starts, meets the Activity Result API's
     * ordering rule.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register launchers
        logDefaultVitalLauncher = registerForActivityResult(
            LogVitalContract(),
            ::onVitalLogged,
        )

        logVitalWithDataLauncher = registerForActivityResult(
            LogVitalWithDataContract(vitalsStore),
            ::onVitalLoggedFromLauncher,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ActionStripFrameBinding.inflate(inflater, container, false)
        binding.actionStrip.setOnClickListener(::onAddVitalClicked)

        return binding.root
    }

    private fun onVitalsChanged(dashboardItems: List<ContentModel>) {
        // An empty list removes the whole card, and the return keeps showVitals from running with
        // no items.
        if (dashboardItems.isEmpty()) {
            fragmentManager
                ?.beginTransaction()
                ?.remove(this)
                ?.commit()
            return
        }

        // Skips rendering if the fragment is no longer attached when the list arrives.
        if (isAdded) {
            this.showVitals(dashboardItems)
        }
    }

    private fun onVitalLogged(vital: ContentModel?) {
        // A result can arrive after the view is gone; requireView would throw then.
        if (vital != null && view != null) {
            snackShort(getString(R.string.successfully_logged), requireView())
        }
    }

    private fun onVitalLoggedFromLauncher(vital: ContentModel?) {
        if (vital != null && view != null) {
            snackShort(getString(R.string.successfully_logged), requireView())
        }
    }

    private fun onAddVitalClicked(view: View) {
        vitalsNavigator.openVitalHome(requireContext())
    }

    private fun onVitalStripClicked(view: View) {
        // Returns while detached.
        context ?: return

        val tag = view.tag
        val vital = tag as? ContentModel
        // Ignores taps on strips whose tag is not an item or whose label maps to no VitalType.
        val vitalType = VitalType.fromId(vital?.label) ?: return

        when {
            // With a timestamp the whole item goes to the data contract; otherwise only the type
            // is sent.
            vital?.timestamp != null -> logVitalWithDataLauncher.launch(vital)
            else -> logDefaultVitalLauncher.launch(vitalType)
        }
    }

    fun showVitals(vitals: List<ContentModel>) {
        val currentChildCount = binding.vitalContainer.childCount
        val newVitalsCount = vitals.size
        // Each vital but the last is followed by a divider
        val totalVitalsNeeded = (newVitalsCount - 1).let { (it * 2) + 1 }

        // A count mismatch means items were added or removed, so the container is rebuilt;
        // otherwise strips are matched by index.
        if (currentChildCount == 0 || currentChildCount != totalVitalsNeeded) {
            // Rebuild all vitals
            binding.vitalContainer.removeAllViews()

            vitals.forEachIndexed { i, vital ->
                val vitalView = createVitalView(vital)
                vitalView.tag = vital
                // The index doubles as the view id so the update branch can find strip i with
                // findViewById.
                vitalView.id = i
                binding.vitalContainer.addView(vitalView)

                // Compares by equality, not index, so an earlier item equal to the last one also
                // gets no divider.
                val isLast = vitals.last() == vital
                if (!isLast) {
                    val divider = layoutInflater.inflate(R.layout.vital_divider, binding.vitalContainer, false)
                    binding.vitalContainer.addView(divider)
                }
            }
        } else {
            // Update only changed vitals
            vitals.forEachIndexed { i, vital ->
                val vitalView = binding.vitalContainer.findViewById<View>(i)
                // Null or non-group results are skipped.
                if (vitalView is ViewGroup) {
                    val prevVital = vitalView.tag as? ContentModel

                    // Same label: rebinds only if the formatted text differs. New label: fades
                    // out, then animateVitalStripIn rebinds and fades in.
                    if (prevVital?.label == vital.label) {
                        if (formatVitalInfo(prevVital!!) != formatVitalInfo(vital)) {
                            bindVitalStrip(vital, vitalView)
                        }
                    } else {
                        vitalView
                            .animate()
                            .alpha(0f)
                            .setDuration(ANIMATION_DURATION)
                            .withEndAction { animateVitalStripIn(vital, vitalView, i) }
                            .setStartDelay(0)
                    }
                }
            }
        }
    }

    /**
     * Inflates a detached strip; if the label is null or maps to no VitalType, the strip stays
     * blank with no click listener.
     */
    private fun createVitalView(vital: ContentModel?): View {
        val stripBinding = VitalStripBinding.inflate(
            layoutInflater,
            binding.vitalContainer,
            false,
        )

        // Set icon and info
        vital?.label?.let { label ->
            val vitalType = VitalType.fromId(label) ?: return@let
            val vitalId = vital.label

            stripBinding.icon.setImageResource(vitalType.drawable)

            // Title
            val title = getString(vitalType.displayName)
            stripBinding.title.text = title

            // Info
            val desc = formatVitalInfo(vital)

            // Set description
            if (desc != null) {
                ViewUtils.setVisible(stripBinding.vitalInfo, true)
                stripBinding.vitalInfo.text = desc
            } else {
                ViewUtils.setVisible(stripBinding.vitalInfo, false)
            }

            // The tag set in showVitals tells onVitalStripClicked which item was tapped.
            stripBinding.root.setOnClickListener(::onVitalStripClicked)
        }

        return stripBinding.root
    }

    /**
     * Returns null when detached, when the timestamp is missing, or when the description is empty
     * or contains "null" or "-1". Otherwise the description and formatted time fill the s_comma_s
     * template. Null hides the info line.
     */
    private fun formatVitalInfo(vital: ContentModel): String? {
        val context = context ?: return null

        // Get description
        val desc = vital.getDescription(context)

        // Get last logged time
        val lastLoggedTime = vital.timestamp?.toLong() ?: return null

        return when {
            desc.isNullOrEmpty() || desc.contains("null") || desc.contains("-1") -> null
            else -> getString(R.string.s_comma_s).format(desc, timeFormatter.format(lastLoggedTime))
        }
    }

    /**
     * Delay grows with position: strip 2 waits 2 * 150 = 300 ms before fading in, staggering the
     * strips.
     */
    private fun animateVitalStripIn(new: ContentModel, vring: View, i: Int) {
        bindVitalStrip(new, vring)
        vring
            .animate()
            .alpha(1.0f)
            .setDuration(ANIMATION_DURATION)
            .setStartDelay(ANIMATION_DELAY * i)
    }

    private fun bindVitalStrip(model: ContentModel, view: View) {
        // An unknown label returns early and leaves the view's content and tag unchanged.
        val vitalType = VitalType.fromId(model.label) ?: return
        ViewUtils.setVisible(view, true)

        val vitalId = model.label

        view.findViewById<ImageView>(R.id.vital_icon)?.setImageResource(vitalType.drawable)
        view.findViewById<TextView>(R.id.vital_title)?.setText(getString(vitalType.displayName))

        // Replacing the tag makes later comparisons and taps use the new item.
        view.tag = model
        val info: String? = formatVitalInfo(model)
        val vitalInfo = view.findViewById<TextView>(R.id.vital_info)
        if (info != null) {
            vitalInfo.text = info
        }

        // The text is only replaced when non-null, but hiding the view covers the null case.
        ViewUtils.setVisible(vitalInfo, info != null)
    }

    /**
     * Both values are milliseconds.
     */
    companion object {
        private const val ANIMATION_DELAY = 150L
        private const val ANIMATION_DURATION = 150L
    }
}
