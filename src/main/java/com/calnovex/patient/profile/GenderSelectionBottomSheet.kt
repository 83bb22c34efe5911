/*
 * Shows a bottom sheet where the patient picks a gender from four radio buttons, marks the stored
 * gender, and saves a new choice through a view model. onCreateView inflates the binding and logs
 * the screen view. onViewCreated wires the dismiss, continue and radio listeners, then observes
 * the view model's state, which either pre-checks the user's gender or closes the sheet. The
 * binding exists only between onCreateView and onDestroyView, so every access to it is null-safe.
 */
package com.calnovex.patient.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.calnovex.patient.models.Gender
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.deeplink.ColorRes
import app.deeplink.Deeplink
import app.deeplink.PatientDeeplink
import app.deeplink.ProfileViewModel
import ui.TintRes
import app.deeplink.ViewIds
import extensions.applyTint
import extensions.vibrate
import app.storage.UserPreferences
import app.ui.binding9.RadioFormBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import analytics.AnalyticsTracker
import java.util.Locale

class GenderSelectionBottomSheet : BottomSheetDialogFragment() {
    /**
     * Null outside the view's lifetime: set in onCreateView and cleared in onDestroyView.
     */
    private var binding: RadioFormBinding? = null
    /**
     * sharedViewModel scopes the instance to the host activity, so this sheet reads the same state
     * as the screen that opened it.
     */
    private val viewModel: ProfileViewModel by sharedViewModel()

    private val session: UserPreferences by inject()
    private val analytics: AnalyticsTracker by inject()


    /**
     * Checking a button runs its checked-change listener, so a pre-selection from state also
     * updates the tint and logs a gender_change event.
     */
    private fun selectGender(gender: Gender) {
        val radioButton = when (gender) {
            Gender.MALE -> binding?.firstRadio
            Gender.FEMALE -> binding?.secondRadio
            Gender.OTHER -> binding?.thirdRadio
            Gender.RATHER_NOT_SAY -> binding?.fourthRadio
        }

        radioButton?.isChecked = true
    }

    /**
     * Any state other than PatientDeeplink closes the sheet, but only while resumed, since
     * dismiss() commits the removal and is not meant to run after state has been
     * saved.
     */
    private fun handleState(it: Deeplink) {
        when (it) {
            is PatientDeeplink -> {
                it.user.gender?.let { gender ->
                    selectGender(gender)
                }
            }

            else -> {
                if (isResumed) {
                    dismiss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            nextButton.setOnClickListener {
                analytics.logEvent("gender_dismiss")
                dismiss()
            }

            continueButton.setOnClickListener {
                // When no button is checked, the id matches no case, so gender is null and nothing
                // is saved or logged.
                val gender = when (radioGroup?.checkedRadioButtonId) {
                    ViewIds.maleRb -> Gender.MALE
                    ViewIds.femaleRb -> Gender.FEMALE
                    ViewIds.otherRb -> Gender.OTHER
                    ViewIds.ratherRb -> Gender.RATHER_NOT_SAY
                    else -> null
                }

                gender?.let {
                    analytics.logEvent("gender_save")
                    // Without a stored userId the save event is still logged, but no change is
                    // requested and the button never shows loading.
                    session.userId?.let { userId ->
                        viewModel.changeGender(
                            userId,
                            gender,
                        )
                        // Nothing in this class turns loading off again.
                        continueButton?.setLoading(true)
                        continueButton?.vibrate()
                    }
                }
            }

            listOf<RadioButton>(
                firstRadio,
                secondRadio,
                thirdRadio,
                fourthRadio,
            )
                .forEach { radioButton ->
                    radioButton.setOnCheckedChangeListener { btn, isChecked ->
                        if (isChecked) {
                            // Each branch applies a tint and yields a colour int, which the let
                            // block below sets as the text colour.
                            btn.applyTint(TintRes.checked)
                            ContextCompat.getColor(radioButton.context, ColorRes.checkedText)
                        } else {
                            btn.applyTint(TintRes.unchecked)
                            ContextCompat.getColor(radioButton.context, ColorRes.uncheckedText)
                        }.let {
                            btn.setTextColor(it)
                        }

                        val gender = when (radioGroup?.checkedRadioButtonId) {
                            ViewIds.maleRb -> Gender.MALE
                            ViewIds.femaleRb -> Gender.FEMALE
                            ViewIds.otherRb -> Gender.OTHER
                            ViewIds.ratherRb -> Gender.RATHER_NOT_SAY
                            else -> null
                        }

                        // Switching from one button to another runs this listener for both
                        // buttons, so one tap can log two events. A null gender produces the
                        // suffix "null".
                        analytics.logEvent("gender_change_${gender.toString().lowercase(Locale.ENGLISH)}")
                    }
                }
        }

        // This is registered after the listeners, so the first pre-selection already gets the
        // checked styling.
        viewModel.state.observe(this) {
            handleState(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RadioFormBinding.inflate(inflater, container, false)

        analytics.logScreen("profile/home/gender")

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive.
        binding = null
    }
}
