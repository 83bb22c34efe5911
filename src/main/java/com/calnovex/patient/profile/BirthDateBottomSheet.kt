/*
 * Shows a date picker in a bottom sheet so the user can change their birth date, and sends the
 * chosen date to the activity-shared ProfileViewModel. onCreateView inflates the binding.
 * onActivityCreated then wires the buttons, bounds the picker and starts observing the view
 * model's state. onDestroyView clears the binding, so any later binding?. call does nothing. An
 * AccountDeeplink state moves the picker to the user's birth date, while any other state, null
 * included, closes the sheet.
 */
package com.calnovex.patient.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import calendar.WeekDates
import app.ui.binding9.DatePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.profile.common.toBirthCalendar
import app.deeplink.AccountDeeplink
import app.deeplink.Deeplink
import app.deeplink.ProfileViewModel
import extensions.vibrate
import java.util.Calendar
import org.koin.android.ext.android.inject
import app.storage.UserPreferences
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as fragmentViewModel

class BirthDateBottomSheet : BottomSheetDialogFragment() {

	private var binding: DatePickerBinding? = null
	private val weekDates: WeekDates by inject<WeekDates>()
	private val analytics by inject<AnalyticsTracker>()
	private val profileViewModel by fragmentViewModel<ProfileViewModel>()
	private val userPreferences by inject<UserPreferences>()

	/**
	 * The early return means an AccountDeeplink never dismisses the sheet, and isAdded keeps
	 * dismiss() from running on a sheet that is no longer attached.
	 */
	private fun handleDeeplink(deeplink: Deeplink?) {
		if (deeplink is AccountDeeplink) {
			deeplink.user.toBirthCalendar(weekDates)?.let {
				binding?.datePicker?.updateDate(
					it[Calendar.YEAR],
					it[Calendar.MONTH],
					it[Calendar.DAY_OF_MONTH]
				)
			}
			return
		}

		if (!isAdded) return
		dismiss()
		analytics.track(event = "birthdate_dismiss")
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		binding?.let { binding ->
			binding.cancelButton.setOnClickListener { dismiss() }
			binding.confirmButton.setOnClickListener {
				// Nothing happens without a stored user id. DatePicker months are zero-based, so
				// 15 March is sent as month 2, which matches the Calendar.MONTH values used in
				// handleDeeplink.
				userPreferences.userId?.let {
					analytics.track(event = "birthdate_change")
					profileViewModel.changeBirthdate(
						it,
						binding.datePicker.dayOfMonth,
						binding.datePicker.month,
						binding.datePicker.year
					)
					binding.confirmButton.setLoading(true)
					binding.confirmButton.vibrate()
				}
			}
			with(binding.datePicker) {
				// The earliest selectable date is ninetyNineYearsMillis before currentMillis and
				// the latest is yearMillis before it, so recent dates cannot be picked.
				minDate = weekDates.currentMillis() - weekDates.ninetyNineYearsMillis
				maxDate = weekDates.currentMillis() - weekDates.yearMillis
			}
		}
		// Tied to viewLifecycleOwner, so state updates stop once the view, and with it the
		// binding, is gone.
		profileViewModel.state.observe(viewLifecycleOwner, ::handleDeeplink)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		binding = DatePickerBinding.inflate(inflater, container, false)
		analytics.trackScreen(screen = "profile/home/birthdate")
		return binding?.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}
}
