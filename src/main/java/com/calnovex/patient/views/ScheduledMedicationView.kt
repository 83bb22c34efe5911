/*
 * Shows a card of scheduled-medication compliance whose content depends on a MedicationDataStatus:
 * render clears the view and inflates either an empty layout, a compliance list or a text card. In
 * the list case it builds a ComplianceAdapter, trims the rows when the view is not collapsible,
 * and wires the save and more buttons to the listeners held in public fields. setLoading and
 * setSaveEnable act on the layout that render bound last, so they do nothing before render has
 * bound one. setComplianceSet checks radio buttons in list rows after the next layout pass.
 */
package com.calnovex.patient.views

import ui.binding.ItemCardBinding
import ui.binding.RootOnlyBinding
import ui.binding.ScreenBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import calendar.WeekDates
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.MedicationComplianceLevel
import com.calnovex.patient.models.medication.MedicationDataStatus
import com.calnovex.patient.models.medication.ScheduledCompliance
import androidx.core.view.isVisible
import app.res.ids.getStringRes as stringOf
import app.res.ids.vibrate
import java.util.Locale
import za.ComplianceAdapter
import za.LayoutRes
import za.PluralIds
import za.StringIds
import za.Styleable
import za.ViewIds

class ScheduledMedicationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Property initializers run before init, so this false only holds until readStyleAttributes
     * sets it, with true as the default when the attribute is absent.
     */
    private var showSaveButton: Boolean = false
    var scheduledComplianceListener: ComplianceListener? = null
    var onMoreClickedListener: OnClickListener? = null

    private val inflater by lazy { LayoutInflater.from(context) }
    private val dateUtils by lazy { WeekDates() }
    private var complianceAdapter: ComplianceAdapter? = null
    private var collapsible = true
    private var recyclerView: RecyclerView? = null
    /**
     * Row limit used only when collapsible is false; the count of hidden rows goes on the toggle
     * button.
     */
    private val maxVisibleCount = 3
    /**
     * Inflated and attached to this view on first access, which happens in render; every layout
     * render chooses goes inside this root.
     */
    private val binding by lazy { RootOnlyBinding.inflate(this.inflater, this, true) }
    private var layoutBinding: ScreenBinding? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        readStyleAttributes(attrs)
        ((recyclerView?.itemAnimator) as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun readStyleAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            Styleable.ScheduledMedicationView,
            0, 0
        )
        try {
            showSaveButton = typedArray.getBoolean(
                Styleable.showSaveButton, true
            )
            collapsible = typedArray.getBoolean(
                Styleable.collapsible, true
            )
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
    }

    fun setLoading(isLoading: Boolean) {
        // The progress bar and the secondary button are shown one at a time, never both.
        layoutBinding?.secondaryButton?.isVisible = !isLoading
        layoutBinding?.progressBar?.isVisible = isLoading
    }

    fun setSaveEnable(enable: Boolean) {
        with(layoutBinding) {
            // A disabled button stays visible but drops to 20% opacity.
            this?.secondaryButton?.alpha = if (enable) 1.0F else 0.2F
            this?.secondaryButton?.isEnabled = enable
        }
    }

    fun render(
        medications: List<Medication>?, status: MedicationDataStatus?, timeText: String?
    ) {
        // Clears whatever the previous render inflated, so each call rebuilds the content from
        // scratch.
        binding.root.removeAllViews()
        when (status) {
            MedicationDataStatus.NO_MEDICATION_REGISTER -> {
                val listLayout = LayoutRes.scheduledEmpty
                val view = inflater.inflate(listLayout, binding.root, true)
                layoutBinding = ScreenBinding.bind(view)
            }
            MedicationDataStatus.NO_DATA_RECORDED -> {
                // With null medications the view stays empty after the clear above.
                medications ?: return
                val listLayout = LayoutRes.scheduledList
                val view = inflater.inflate(listLayout, binding.root, true)
                layoutBinding = ScreenBinding.bind(view)
                this.recyclerView = layoutBinding?.list
                val dateRange = dateUtils.newCalendar(
                    dateUtils.secondBeforeWeekStart() - 1000L
                ).let { today ->
                    dateUtils.getWeekLabels(today)
                }
                val now = context.getString(StringIds.dateRangeFormat)
                val dateRangeText = String.format(
                    now,
                    dateRange.first,
                    dateRange.second, Locale.getDefault()
                )
                layoutBinding?.title?.text = dateRangeText
                complianceAdapter = ComplianceAdapter().also { adapter ->
                    adapter.addItem(
                        Medication(
                            "name 1", "",
                            emptyMap(),
                            true,
                            "n",
                            null,
                            emptyList()
                        )
                    )
                }
                // Example: collapsible false and 5 medications gives the adapter only the first 3;
                // collapsible true, or 3 or fewer medications, adds them all.
                if (collapsible || medications.size <= maxVisibleCount) {
                    complianceAdapter?.addItems(medications)
                } else if (!collapsible && medications.size > maxVisibleCount) {
                    complianceAdapter?.addItems(
                        medications.subList(0, maxVisibleCount)
                    )
                }
                layoutBinding?.list?.adapter = complianceAdapter
                // The listener is read now, so assigning scheduledComplianceListener later reaches
                // the adapter only on the next render.
                complianceAdapter?.setComplianceListener(scheduledComplianceListener)

                val saveButton = layoutBinding?.secondaryButton
                // If showSaveButton is false the button is hidden; the block below may also hide
                // it when the toggle is shown.
                if (showSaveButton) {
                    saveButton?.setOnClickListener { view ->
                        onSaveButtonClicked(view)
                    }
                } else {
                    saveButton?.isVisible = false
                }
                if (!collapsible && medications.size > maxVisibleCount) {
                    // Example: 5 medications and a limit of 3 picks the plural form for 2, and 2
                    // is also formatted into the text.
                    val text = resources.getQuantityText(PluralIds.moreCount, medications.size - maxVisibleCount)
                    saveButton?.isVisible = false
                    val toggleButton = layoutBinding?.primaryButton
                    toggleButton?.isVisible = true
                    toggleButton?.text = String.format(
                        text.toString(), medications.size - maxVisibleCount
                    )
                    toggleButton?.setOnClickListener { view ->
                        onMoreButtonClicked(view)
                    }
                }
            }
            MedicationDataStatus.DATA_RECORDED -> {
                val view = ItemCardBinding.inflate(
                    inflater, binding.root, true
                )
                // Shows a text card with timeText put into the format string; medications are not
                // used in this branch.
                view.secondaryTextView.setText(stringOf(StringIds.noDataText))
                view.primaryTextView.setText(
                    String.format(stringOf(StringIds.noDataFormat), timeText)
                )
            }
            // A null status leaves the view empty after the clear.
            null -> {}
        }
    }

    fun setComplianceSet(complianceSet: Set<ScheduledCompliance>) {
        // Posting delays the work until the list has been laid out, so view holders for visible
        // rows exist when it runs.
        recyclerView?.post { populateSelectedItem(complianceSet) }
    }

    private fun populateSelectedItem(complianceSet: Set<ScheduledCompliance>) {
        for (compliance in complianceSet) {
            val medication = compliance.medication
            // Stops the whole loop if no adapter has been built yet, which is the case unless
            // render took the list branch.
            val adapterIndex = complianceAdapter?.positionOf(medication) ?: return
            if (adapterIndex == RecyclerView.NO_POSITION) {
                continue
            }
            // Returns null for rows that are not currently laid out, so those entries are skipped
            // and their buttons stay unchecked.
            val setupCheckedRadioButton = recyclerView?.findViewHolderForAdapterPosition(adapterIndex)
                ?: continue
            // Levels other than these three are skipped, as is a row whose layout lacks the
            // matching button id.
            val radioButton = when (compliance.status) {
                MedicationComplianceLevel.ALWAYS -> setupCheckedRadioButton.itemView.findViewById<RadioButton>(ViewIds.always)
                MedicationComplianceLevel.MISSED_A_FEW -> setupCheckedRadioButton.itemView.findViewById<RadioButton>(ViewIds.missedAFew)
                MedicationComplianceLevel.NEVER -> setupCheckedRadioButton.itemView.findViewById<RadioButton>(ViewIds.never)
                else -> continue
            } ?: continue
            radioButton.isChecked = true
        }
    }

    /**
     * Gives haptic feedback on the save button before telling the listener; the view argument is
     * unused.
     */
    private fun onSaveButtonClicked(view: View) {
        layoutBinding?.secondaryButton?.vibrate()
        scheduledComplianceListener?.onSaveClicked()
    }

    /**
     * Forwards the toggle button itself as the clicked view.
     */
    private fun onMoreButtonClicked(view: View) {
        onMoreClickedListener?.onClick(view)
    }

    /**
     * onSaveClicked is called from the save button here, and the same listener is handed to the
     * adapter for onComplianceChanged.
     */
    interface ComplianceListener {
        fun onComplianceChanged(status: MedicationComplianceLevel, medication: Medication)
        fun onSaveClicked()
    }
}
