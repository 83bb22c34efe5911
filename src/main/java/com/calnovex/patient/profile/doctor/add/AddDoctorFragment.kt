/*
 * This fragment lets the user enter a doctor code and shows the matching doctor card before the
 * doctor is assigned to the profile. As the user types, every edit that leaves at least six
 * characters sends the code to getDoctor. The submit button or keyboard action instead calls
 * addDoctor, or shows an error if the code is too short. State updates from AddDoctorViewModel
 * come back through onChanged, which renders the card or the error, or hands the doctor to the
 * shared ProfileViewModel. The binding must be inflated in onCreateView before any callback,
 * watcher or observer touches it.
 */
package com.calnovex.patient.profile.doctor.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.calnovex.core.base.BaseFragment
import app.ui.binding9.ScrollFormBinding
import app.doctor.add.AddDoctorError
import app.doctor.add.AddDoctorState
import app.doctor.add.AddDoctorViewModel
import app.doctor.add.DoctorAdded
import app.doctor.add.DoctorLoaded
import app.doctor.add.EmptyStateToken
import app.res.ids.ViewUtils
import extensions.hideKeyboard
import extensions.setOnEditorActionCallback
import extensions.showKeyboardWithDelay
import com.bumptech.glide.request.RequestOptions
import java.util.regex.Pattern
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.deeplink.ColorRes
import app.deeplink.DrawableRes
import app.deeplink.ErrorStringRes
import app.deeplink.ProfileViewModel
import app.deeplink.ViewIds
import analytics.Analytics
import analytics.AnalyticsTracker

class AddDoctorFragment : BaseFragment(), Observer<AddDoctorState> {

  /**
   * Assigned in onCreateView; the back callback, the watcher and onChanged all read it, so using
   * them before inflation throws.
   */
  private lateinit var binding: ScrollFormBinding

  private val doctorViewModel by viewModel<AddDoctorViewModel>()

  private val analytics: AnalyticsTracker by inject()

  /**
   * Scoped to the activity, so the doctor assignment and the tab change are seen outside this
   * fragment.
   */
  private val viewModel by sharedViewModel<ProfileViewModel>()

  //region Properties - BackCallback

  private val backCallback = object : OnBackPressedCallback(true) {
    // Enabled from construction but only active between addCallback in onCreateView and remove in
    // onDestroyView.
    override fun handleOnBackPressed() {
      hideKeyboard(binding.inputField)
      viewModel.selectIndex(ViewIds.PROFILE)
    }
  }

  //endregion

  private fun submitDoctorCode(code: String) {
    analytics.trackEvent("submit_doctor_code")
    // Flushes the tracked event before the network lookup starts.
    Analytics.flush()
    doctorViewModel.getDoctor(code)
  }

  private fun onSubmitClicked(view: View) = submitIfValid()

  private fun onImeDone() = submitIfValid()

  private fun submitIfValid() {
    // Null text counts as empty, length 0. For example, "AB12C" (5 characters) hides the card and
    // consent and shows the error, while "AB12CD" goes to addDoctor.
    val code = binding.inputField.text ?: ""
    if (code.length >= 6) doctorViewModel.addDoctor(code.toString())
    else {
      ViewUtils.setVisible(binding.contentLayout, false)
      ViewUtils.setVisible(binding.firstLabel, false)
      binding.inputLayout.error = getString(ErrorStringRes.INVALID_DOCTOR_CODE)
    }
  }

  private fun setupConsentText() {
    // The link is wrapped in parentheses, and Pattern.LITERAL makes Linkify match them as
    // characters rather than a regex group.
    val link = "(${getString(ErrorStringRes.CONSENT_LINK)})"
    val text = getString(ErrorStringRes.YOU_CONSENT_TO_SHARE_DATA).format(link)

    binding.firstLabel.movementMethod = LinkMovementMethod.getInstance()
    binding.firstLabel.text = text

    // Matched text becomes a "details:" URL, and the movementMethod set above makes it clickable.
    Linkify.addLinks(
        binding.firstLabel,
        Pattern.compile(link, Pattern.LITERAL),
        "details:"
    )

    // Context is null once detached, in which case the link keeps the default color.
    context?.let {
      val linkColor = ContextCompat.getColor(it, ColorRes.LINK)
      binding.firstLabel.setLinkTextColor(linkColor)
    }
  }

  //region Observer<AddDoctorState>

  override fun onChanged(state: AddDoctorState) {
    // Only DoctorAdded and AddDoctorError reach the code after the when, which stops the loading
    // state and flushes analytics. EmptyStateToken starts loading, and the other branches return
    // early.
    when (state) {
      is DoctorAdded -> {
        binding.inputLayout.error?.let { if (!it.isBlank()) binding.inputLayout.error = null }

        ViewUtils.setVisible(binding.contentLayout, true)
        ViewUtils.setVisible(binding.firstLabel, true)

        binding.thirdLabel.text = state.doctor.name
        binding.secondLabel.text = state.doctor.specialization

        binding.inputField.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableRes.ic_checkmark, 0)

        Glide
            .with(binding.iconView)
            .load(state.doctor.image)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(DrawableRes.PLACEHOLDER)
            .into(binding.iconView)
      }
      is AddDoctorError -> {
        // The message wins over the code, and the code is used as a string resource id. If both
        // are null, the error is cleared.
        binding.inputLayout.error = state.message ?: state.code?.let(this::getString)
        binding.inputField.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        ViewUtils.setVisible(binding.contentLayout, false)
        ViewUtils.setVisible(binding.firstLabel, false)

        analytics.trackEventWithValue("doctor_code_error", binding.inputLayout.error.toString())
      }
      is DoctorLoaded -> {
        viewModel.assignDoctor(state.doctor)
        analytics.trackAction("add_doctor")
        return
      }
      is EmptyStateToken -> {
        binding.submitButton.setLoading(true)
        return
      }
      else -> return
    }

    binding.submitButton.setLoading(false)
    Analytics.flush()
  }

  //endregion

  //region BaseFragment / Fragment

  override fun onCreateView(
      layoutInflater: LayoutInflater,
      viewGroup: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = ScrollFormBinding.inflate(layoutInflater, viewGroup, false)

    // Init backCallback
    requireActivity().onBackPressedDispatcher.addCallback(backCallback)

    binding.inputField.addTextChangedListener(InviteCodeWatcher(binding))
    // The NEXT action, not DONE, triggers submission.
    binding.inputField.setOnEditorActionCallback(EditorInfo.IME_ACTION_NEXT, ::onImeDone)

    binding.submitButton.setOnClickListener(::onSubmitClicked)

    setupConsentText()

    binding.inputField.showKeyboardWithDelay()
    analytics.trackScreen("profile/home/mydoctor/add")

    // Tied to the view lifecycle, so updates stop after onDestroyView.
    doctorViewModel.state.observe(viewLifecycleOwner, this)

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    backCallback.remove()
  }

  //endregion

  private inner class InviteCodeWatcher(private val formBinding: ScrollFormBinding) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
      // Removes any checkmark left from an earlier successful code on every edit.
      formBinding.inputField.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

      val code = s ?: ""
      // Fires on each edit at or above six characters, so typing a seventh character makes a
      // second request.
      if (code.length >= 6) submitDoctorCode(s.toString())
      else {
        ViewUtils.setVisible(formBinding.contentLayout, false)
        ViewUtils.setVisible(formBinding.firstLabel, false)
      }

      // Deleting the text to empty keeps the current error visible.
      s?.let {
        if (!it.isBlank())
            formBinding.inputLayout.error = null
      }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit // No changes needed
    /**
     * Any non-blank text turns off the error display while typing.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      s?.let {
        if (!it.isBlank())
            formBinding.inputLayout.setErrorEnabled(false)
      }
    }
  }
}
