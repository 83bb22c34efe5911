/*
 * Shows a bottom sheet with a three-column grid of time slots for one habit type. The user picks
 * slots, and saving writes them to a view model shared with the hosting activity. onViewCreated
 * builds the grid, reads the habit type and date from the arguments, and then starts observing
 * state. Each draft state reloads and marks the stored slots for that type. The save button is
 * enabled only while the adapter's selection differs from the stored slots. onStart sets the
 * sheet's peek height to the content's measured height.
 */
package com.calnovex.patient.vitals.logging.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import calendar.WeekDates
import com.calnovex.patient.models.vitals.HabitType
import com.calnovex.patient.models.vitals.SleepDetailSlot
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.RecyclerListBinding
import logging.Logger
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.res.ViewIds
import sleep.LogSleepViewModel
import sleep.SleepDraftState
import sleep.SleepSlotAdapter
import sleep.SleepSlotAdapterItem
import sleep.SleepViewState

internal class TimeSlotBottomSheet : BottomSheetDialogFragment(), Observer<SleepViewState>, SleepSlotAdapter.SlotsChangedListener {

    private lateinit var binding: RecyclerListBinding
    private lateinit var adapter: SleepSlotAdapter

    /**
     * Resolved from Koin on first use; it serves both as the adapter's formatter and to format the
     * title date.
     */
    private val timeFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<WeekDates>() }
    private val viewModel by sharedViewModel<LogSleepViewModel>()
    /**
     * Stays CAFFEINE until onViewCreated reads the argument; it picks which entry of the draft map
     * is shown and saved.
     */
    private var detailType: HabitType = HabitType.CAFFEINE
    /**
     * Slots last loaded from the view model for detailType; onSlotsChanged compares the selection
     * against this list.
     */
    private var slots = emptyList<SleepDetailSlot>()

    private fun onCancel(view: View) {
        dismiss()
    }

    private fun onSaveClicked(view: View) {
        // Sends the adapter's current selection for detailType, even if it is empty, then closes
        // the sheet.
        val slots = adapter.selectedSlots
        viewModel.setDetailSlots(detailType, slots)
        dismiss()
    }

    override fun onChanged(value: SleepViewState?) {
        when (value) {
            is SleepDraftState -> {
                // A missing map or a missing entry counts as no slots, so nothing is marked.
                val list = value.sleepDetail?.get(detailType) ?: emptyList()
                this.slots = list
                if (list.isNotEmpty()) {
                    adapter.markSelected(this.slots)
                }
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSlotsChanged(newSlots: List<SleepDetailSlot>) {
        // Uses list equality, so order matters. For example, stored [a, b] against selection [a,
        // b] disables saving, while [a, b, c] enables it.
        binding.loaderButton.setEnable(slots != newSlots)
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View?>(ViewIds.bottomSheet)?.let { view ->
            view.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            BottomSheetBehavior.from(view).apply {
                val vto = binding.root.viewTreeObserver
                vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        try {
                            // Removed first so the peek height is set only once, from the first
                            // layout pass after onStart.
                            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // Making the peek height equal the content height lets the collapsed
                            // sheet show the whole grid.
                            peekHeight = binding.root.height
                            this@TimeSlotBottomSheet.view?.requestLayout()
                        } catch (e: Exception) {
                            Logger.error(e)
                        }
                    }
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled; only onSlotsChanged enables it.
        binding.loaderButton.setEnable(false)

        adapter = SleepSlotAdapter(timeFormatter)
        adapter.slotsChangedListener = this
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator?.changeDuration = 100
        adapter.addItems(
            SleepDetailSlot.generateSlots().map {
                SleepSlotAdapterItem(it, false)
            }
        )

        // getInt falls back to 0, so a missing key selects the first HabitType. The value is an
        // index into values(), so it must be in range.
        arguments?.getInt(argKeyDetailType, 0)?.let {
            detailType = HabitType.values()[it]
            binding.footerText.setText(detailType.getDisplayString())
            binding.subtitleText.setText(detailType.getPromptString())
        }

        // The date goes into the title in parentheses. A missing key gives 0L, which is still
        // formatted.
        arguments?.getLong(argKeyTime, 0L)?.let { dateLong ->
            binding.titleText.text = "(${timeFormatter.formatDate(dateLong, "EEE, MMM d")})"
        }

        binding.materialButton.setOnClickListener(::onCancel)
        binding.loaderButton.setOnClickListener(::onSaveClicked)
        // Observing comes last so that the adapter and detailType are ready when the first state
        // arrives.
        viewModel.state.observe(viewLifecycleOwner, this)
    }

    /**
     * Bundle keys that the creator uses to pass the HabitType ordinal as an Int and the date as a
     * Long.
     */
    companion object {
        const val argKeyDetailType = "detail_type_arg_key"
        const val argKeyTime = "detail_time_arg_key"
    }
}
