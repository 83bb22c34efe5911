/*
 * Collects a user's name and, depending on the session config, a doctor invite code during
 * onboarding, then hands both to the shared onboarding view model. Typing a code of six or more
 * characters asks the doctor-code view model for a doctor. Its DoctorState or ErrorState result
 * toggles the doctor card, consent text and field errors, and stores the found doctor for
 * submission. Outside the doctor plan the code widgets are hidden and the flavor id is looked up
 * and submitted instead. The fragment also observes onboarding state to stop the button spinner
 * and route registration errors to the name or code field.
 */
package com.calnovex.patient.onboarding.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import app.profile.common.ApiException
import com.bumptech.glide.Glide
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.models.Doctor
import com.calnovex.patient.onboarding.OnBoardingViewModel
import app.res.ids.setOnEditorActionCallback
import extensions.setVisible as setVisibleOrGone
import app.res.ids.showKeyboardWithDelay
import java.util.regex.Pattern
import flavor.FlavorConfig
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth.AuthState
import app.auth.R
import app.auth.RegisterErrorState
import app.auth.RegisterState
import app.ui.binding6.LinearProgressFormBinding
import v3.AnalyticsTracker
import doctorcode.CodeState
import doctorcode.DoctorCodeViewModel
import doctorcode.DoctorState
import doctorcode.ErrorState
import y3.Analytics

class RegisterNameDocCodeFragment : BaseFragment(), Observer<AuthState> {
	private lateinit var binding: LinearProgressFormBinding
	/**
	 * Shared with the hosting activity's scope, so currentStep and state carry across onboarding
	 * screens, while the doctor-code model belongs to this fragment alone.
	 */
	private val onboardingViewModel: OnBoardingViewModel by sharedViewModel()
	private val doctorCodeViewModel: DoctorCodeViewModel by viewModel()

	private val analytics: AnalyticsTracker by inject()

	private val sessionConfig: FlavorConfig by inject()

	/**
	 * Doctor from the latest successful lookup, passed along on submit; it is reset on every code
	 * edit so a doctor found for an earlier code is not sent with the changed one.
	 */
	private var doctor: Doctor? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = LinearProgressFormBinding.inflate(layoutInflater, container, false)
		val isDoctorPlan = sessionConfig.isDoctorPlan()
		if(!isDoctorPlan){
			binding.inviteCodeTil.setVisibleOrGone(false)
			binding.docCodeHeaderTv.setVisibleOrGone(false)
		}
		return binding.root
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// The fragment itself is the observer here and is removed explicitly in onDestroyView.
		onboardingViewModel.state.observe(viewLifecycleOwner, this)
		doctorCodeViewModel.state.observe(viewLifecycleOwner) {
			handleDoctorState(it)
		}
		binding.actionButton.setOnClickListener {
			submitNameAndCode()
		}
		binding.inviteCodeEdit.addTextChangedListener(
			object : TextWatcher {
				override fun beforeTextChanged(
					s: CharSequence?,
					start: Int,
					count: Int,
					after: Int
				) {
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					if (!s.isNullOrBlank())
						binding.inviteCodeTil.isErrorEnabled = false
				}

				override fun afterTextChanged(s: Editable?) {
					binding.inviteCodeEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
					doctor = null
					val length = s?.length ?: 0
					// Lookups start at six characters: typing "ABC12" hides the doctor card, the
					// sixth character sends "ABC12X", and each further edit sends another lookup.
					if(length>=6){
						sendDoctorCode(s.toString())
					} else {
						binding.doctorLayout.setVisibleOrGone(false)
						binding.consentTv.setVisibleOrGone(false)
					}
					if(!s.isNullOrBlank()){
						binding.inviteCodeTil.error = null
					}
				}
			}
		)
		// The keyboard action on the code field submits exactly as the button does.
		binding.inviteCodeEdit.setOnEditorActionCallback(5) {
			submitNameAndCode()
		}
		binding.nameEt.addTextChangedListener(
			object : TextWatcher {
				override fun beforeTextChanged(
					s: CharSequence?,
					start: Int,
					count: Int,
					after: Int
				) {
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					if (!s.isNullOrBlank())
						binding.secondLayout.isErrorEnabled = false
				}

				override fun afterTextChanged(s: Editable?) {

				}
			}
		)
		setupConsentText()
		analytics.logScreen("onboarding/start/signup/doctorcode")
		// Shows the stored step first, then after 400 ms moves the bar to step 2 and records it in
		// the shared model.
		binding.progressView.setProgress(onboardingViewModel.currentStep)
		binding.progressView.postDelayed(
			{
				binding.progressView.setProgress(2)
				onboardingViewModel.currentStep = 2
			},
			400
		)
		binding.secondLayout.typeface = context?.let {
			ResourcesCompat.getFont(it, R.font.app_font)
		}
		binding.inviteCodeTil.typeface = context?.let {
			ResourcesCompat.getFont(it, R.font.app_font)
		}
		binding.nameEt.showKeyboardWithDelay()
		// Without a code field, the flavor id is looked up right away so a doctor can be set
		// before the user submits.
		if(!sessionConfig.isDoctorPlan()){
			sendDoctorCode(sessionConfig.getFlavorId())
		}
	}

	private fun sendDoctorCode(code: String) {
		analytics.logEvent("doctor_code_send")
		Analytics.flush()
		doctorCodeViewModel.getDoctor(code)
	}

	private fun handleDoctorState(state: CodeState) {
		when (state) {
			is DoctorState -> {
				with(binding) {
					if (!inviteCodeTil.error.isNullOrBlank()) {
						inviteCodeTil.error = null
					}
					doctor = state.doctor
					// The doctor is stored in every plan, but the card, valid icon and image load
					// only show when the code field is visible.
					if(sessionConfig.isDoctorPlan()){
						doctorLayout.setVisibleOrGone(true)
						consentTv.setVisibleOrGone(true)
						secondText.text = doctor?.name
						firstText.text = doctor?.specialization
						inviteCodeEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_doctor_valid, 0)
						Glide.with(iconImage)
							.load(doctor?.image)
							.apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
							.placeholder(R.drawable.ic_doctor_placeholder)
							.into(iconImage)
					}
				}
				Analytics.flush()
			}
			is ErrorState -> {
				with(binding) {
					// A server ApiException supplies its own message. Any other failure shows the
					// generic invalid-code text and removes the valid icon.
					inviteCodeTil.error = if (state.error is ApiException) {
						(state.error as ApiException).error.message
					} else {
						inviteCodeEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
						getString(R.string.invalid_doctor_code)
					}
					doctorLayout.setVisibleOrGone(false)
					consentTv.setVisibleOrGone(false)
				}
				analytics.logEventWithValue("doctor_code_error", binding.inviteCodeTil.error.toString())
				Analytics.flush()
				Analytics.flush()
			}
		}
	}

	private fun submitNameAndCode() {
		val name = binding.nameEt.text.toString().trim()
		// The typed code is used only when the flavor name is "doctorplan"; otherwise the flavor
		// id is submitted.
		val doctorCode = if (sessionConfig.getFlavorName() == "doctorplan") binding.inviteCodeEdit.text.toString()
			.trim() else sessionConfig.getFlavorId()
		// On failure, validateInputs has already put the errors on the fields. Submission can go
		// ahead while doctor is still null if no lookup has returned.
		if (validateInputs(name, doctorCode)) {

			Analytics.flush()
			analytics.logEvent("submit_name_and_doctor_code")
			// The spinner stays on until onChanged receives the next onboarding state.
			binding.actionButton.setLoading(true)
			onboardingViewModel.submitNameAndCodeForRegistration(name, doctorCode, doctor)
		}
	}

	private fun setupConsentText() {
		// The privacy policy text, wrapped in parentheses, fills the placeholder in the consent
		// string. The LITERAL pattern then matches that exact substring, parentheses included, and
		// Linkify turns it into a link prefixed with the "details:" scheme.
		val highText = "(" + getString(R.string.privacy_policy) + ")"
		val text = getString(R.string.you_consent_to_share_data)
		val finalText = String.format(text, highText)
		// Without this movement method the added link would not respond to taps.
		binding.consentTv.movementMethod = LinkMovementMethod.getInstance()
		binding.consentTv.text = finalText
		val pattern = Pattern.compile(highText, Pattern.LITERAL)
		Linkify.addLinks(binding.consentTv, pattern, "details:")
		context?.let {
			binding.consentTv.setLinkTextColor(ContextCompat.getColor(it, R.color.link_color))
		}

	}

	private fun validateInputs(name: String, doctorCode: String): Boolean {
		// Both values are checked before either result is used, so both fields can show errors at
		// once. Old errors are cleared by the text watchers, not here.
		val nameStatus = onboardingViewModel.validateName(name)
		val codeStatus = onboardingViewModel.validateCode(doctorCode)
		if (nameStatus != OnBoardingViewModel.NameStatus.NONE) {
			binding.secondLayout.error = getString(nameStatus.messageRes)
		}
		if (codeStatus != OnBoardingViewModel.CodeStatus.NONE) {
			binding.inviteCodeTil.error = getString(codeStatus.messageRes)
		}
		return nameStatus == OnBoardingViewModel.NameStatus.NONE &&
			codeStatus == OnBoardingViewModel.CodeStatus.NONE
	}

	override fun onChanged(t: AuthState?) {
		// Any state clears loading, not only registration results.
		binding.actionButton.setLoading(false)
		if (t is RegisterState) {
			if (t is RegisterErrorState) {
				// With no server message, "UserExists" marks the name field and every other code
				// marks the code field. With a message, only "InvalidName" and "InvalidCode" place
				// it on a field; other codes are only logged.
				if (t.errorMessage.isNullOrBlank()) {
					binding.apply {
						if (t.errorCode == "UserExists") {
							secondLayout.error = getString(R.string.user_exists)
						} else {
							inviteCodeTil.error = getString(R.string.invalid_doctor_code)
						}
					}
					analytics.logEventWithValue("name_and_doctorcode_error", binding.inviteCodeTil.error.toString())
				} else {
					if (t.errorCode == "InvalidName") {
						binding.secondLayout.error = t.errorMessage
					} else if (t.errorCode == "InvalidCode") {
						binding.inviteCodeTil.error = t.errorMessage
					}
					analytics.logEventWithValue("name_and_doctorcode_error", t.errorMessage ?: "")
				}
			}
		}
		Analytics.flush()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		onboardingViewModel.state.removeObserver(this)
	}
}
