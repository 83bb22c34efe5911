/*
 * Lets the user change their password. The trimmed old and new passwords go to
 * ChangePasswordViewModel, whose result LiveData this fragment observes through onChanged and
 * turns into field errors, toasts or navigation. Tapping firstLabel starts a forgot-password
 * request for the stored user name, and the view model's forgot-password event is passed back to
 * it as the email. While the view exists, a back press calls refresh() on the shared
 * ProfileViewModel instead of the default back behaviour, and every password-change result
 * refreshes it too.
 */
package com.calnovex.patient.profile

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.calnovex.patient.profile.databinding.FragmentChangePasswordBinding
import com.google.android.material.textfield.TextInputLayout
import app.ui.controls.attachPasswordToggle
import app.deeplink.DeeplinkBase
import app.deeplink.RequestError as ErrorState
import app.deeplink.ValidationError as FieldError
import app.deeplink.PasswordChanged as PasswordChangeResult
import app.deeplink.ProfileViewModel
import app.deeplink.ReferralDeeplink
import extensions.hideKeyboard
import extensions.setOnEditorActionCallback
import extensions.showKeyboardWithDelay
import app.res.ids.showPrimaryToast
import app.res.ids.showSecondaryToast
import extensions.viewBinding
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import app.storage.ApplicationPreferences
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as fragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as storeOwnerViewModel

class ChangePasswordFragment : Fragment(R.layout.fragment_change_password), Observer<DeeplinkBase> {
	private val binding by viewBinding(FragmentChangePasswordBinding::bind)
	private val changePasswordViewModel by storeOwnerViewModel<ChangePasswordViewModel>()
	private val profileViewModel by fragmentViewModel<ProfileViewModel>()
	private val appPreferences by inject<ApplicationPreferences>()
	/**
	 * Created enabled, so while it is registered it consumes each back press. It is added in
	 * onViewCreated and removed in onDestroyView.
	 */
	private val backCallback = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			profileViewModel.refresh()
		}
	}

	/**
	 * Trimming means leading or trailing spaces never reach the view model. The save button stays
	 * loading until the next state reaches onChanged.
	 */
	private fun submitChange() {
		val oldPassword = binding.oldPassword.text.toString().trim()
		val newPassword = binding.newPassword.text.toString().trim()
		changePasswordViewModel.changePassword(oldPassword, newPassword)
		hideKeyboard(binding.newPassword)
		binding.saveButton.setLoading(true)
	}

	override fun onChanged(state: DeeplinkBase) {
		// Every state first undoes what submitChange and the forgot-password click set: the
		// loading spinner and the disabled firstLabel.
		binding.saveButton.setLoading(false)
		binding.firstLabel.isEnabled = true
		when (state) {
			is FieldError -> {
				state.errorRes?.let {
					// The error is shown on the input layout tagged with the same string
					when (it) {
						// Any other errorRes evaluates to null, so its message is not shown
						// anywhere.
						R.string.old_password_invalid, R.string.new_password_invalid -> {
							binding.root.findViewWithTag<TextInputLayout>(getString(it))
						}
						else -> null
					}?.error = state.value?.let(::getString)
				} ?: run {
					// Without errorRes the message goes to the old-password field. A null value
					// clears that field's error instead.
					binding.oldPasswordTil.error = state.value?.let(::getString)
				}
			}
			is PasswordChangeResult -> {
				profileViewModel.refresh()
				// success is nullable, and only an explicit true counts. Null or false shows the
				// generic failure toast.
				if (state.success == true)
					getString(R.string.pwd_changed_msg).showSecondaryToast(requireContext())
				else
					getString(R.string.something_went_wrong).showPrimaryToast(requireContext())
			}
			is ReferralDeeplink -> {
				Navigator.openSetPassword(requireContext(), state.code)
			}
			is ErrorState -> {
				// An error that carries a value shows no toast here. Without one, a null errorStr
				// falls back to the generic message.
				if (state.value == null)
					getString(state.errorStr ?: R.string.something_went_wrong).showPrimaryToast(requireContext())
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		backCallback.remove()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		requireActivity().onBackPressedDispatcher.addCallback(backCallback)
		with(binding) {
			newPasswordTil.attachPasswordToggle {
				newPasswordTil.error = null
			}
			oldPasswordTil.attachPasswordToggle {
				oldPasswordTil.error = null
			}
			oldPassword.showKeyboardWithDelay(1000L)
			firstLabel.setOnClickListener {
				// Without a stored user name the click does nothing. Otherwise firstLabel stays
				// disabled until onChanged re-enables it, so the request cannot be repeated
				// meanwhile.
				appPreferences.userName?.let {
					changePasswordViewModel.initiateForgotPassword(it)
					saveButton.setLoading(true)
					firstLabel.isEnabled = false
				}
			}
			saveButton.setOnClickListener {
				submitChange()
			}
			newPassword.setOnEditorActionCallback(EditorInfo.IME_ACTION_DONE) { submitChange() }
		}
		// The fragment itself is the Observer, so each result runs onChanged, and only while the
		// view lifecycle is active.
		changePasswordViewModel.result.observe(viewLifecycleOwner, this)
		changePasswordViewModel.getForgotPasswordEvent().observe(viewLifecycleOwner) {
			changePasswordViewModel.setForgotPasswordEmail(it)
		}
	}


}
