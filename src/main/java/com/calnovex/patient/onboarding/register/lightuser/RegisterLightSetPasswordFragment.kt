/*
 * Runs the password step of upgrading a light user to a full account, with a consent checkbox and
 * linked consent labels. It observes the shared onboarding view model's auth state and turns
 * register errors into a password field error plus an analytics event. When the action button is
 * tapped, the password and consent are checked on the client first, and only then is
 * upgradeLightUser called. The observer is added in onActivityCreated and removed in
 * onDestroyView.
 */
package com.calnovex.patient.onboarding.register.lightuser

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.models.Doctor
import app.auth.AuthState
import com.calnovex.patient.onboarding.OnBoardingViewModel
import com.calnovex.patient.onboarding.R
import app.auth.RegisterErrorState
import app.auth.RegisterVerifyState as RegisterLightSetPasswordState
import com.calnovex.patient.onboarding.databinding.FragmentRegisterLightSetPasswordBinding
import app.ui.controls.attachPasswordToggle
import extensions.setVisible
import extensions.showKeyboard
import extensions.viewBinding
import flavor.FlavorConfig
import fonts.FontLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.storage.ApplicationPreferences
import tracking.AnalyticsTracker
import java.util.regex.Pattern

class RegisterLightSetPasswordFragment : BaseFragment(R.layout.fragment_register_light_set_password), Observer<AuthState> {


    // Lazily resolved view model, dependencies and view binding
    private val viewModel: OnBoardingViewModel by sharedViewModel()
    /**
     * Read only for deviceId, which upgradeLightUser needs.
     */
    private val analytics: ApplicationPreferences by inject()
    private val tracker : AnalyticsTracker by inject()
    private val sessionStore: FlavorConfig by inject()
    private val binding: FragmentRegisterLightSetPasswordBinding by viewBinding(FragmentRegisterLightSetPasswordBinding::bind)

    /**
     * Both checks run before either result is used, so a bad password and a missing consent are
     * shown together.
     */
    private fun onContinueClicked(binding : FragmentRegisterLightSetPasswordBinding, fragment : RegisterLightSetPasswordFragment, view : View) {

        val input = binding.passwordEt.text.toString()
        val status = fragment.viewModel.validatePassword(input)
        // A NONE status does not clear an earlier error here; the password toggle callback in
        // onActivityCreated turns error display off.
        if (status != OnBoardingViewModel.PasswordStatus.NONE) {
            binding.passwordTil.error = fragment.getString(status.messageRes)
        }
        if(!binding.checkBox.isChecked) {
            binding.errorText.setVisible(true)
            binding.errorText.setText(R.string.consent_required)
        }

        if (status == OnBoardingViewModel.PasswordStatus.NONE && binding.checkBox.isChecked) {
            binding.errorText.setVisible(false)
            // If deviceId is null, no upgrade request is sent and no message is shown.
            analytics.deviceId?.let { deviceId ->
                fragment.viewModel.upgradeLightUser(input, deviceId)
            }
        }
    }


    /**
     * The doctor's name goes into secondText and the specialization into firstText, and the image
     * is circle-cropped with a placeholder shown while it loads.
     */
    private fun showDoctor(doctor: Doctor) {
        binding.doctorLayout.setVisible(true)
        binding.yourDoctorIsText.setVisible(true)
        binding.consentTv.setVisible(true)
        binding.secondText.text = doctor.name
        binding.firstText.text = doctor.specialization
        Glide.with(binding.iconImage)
            .load(doctor.image)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.placeholder)
            .into(binding.iconImage)

    }






    private fun setupConsentText() {
        // First label linked text

        val detailsText = "(${getString(R.string.data_details)})"
        // Linkify builds each link's URL from this scheme followed by the matched text.
        val detailsLink = "details:"

        var linkText = getString(R.string.you_consent_to_share_data).format(detailsText)

        // Without LinkMovementMethod the links would show but would not respond to taps.
        binding.consentTv.movementMethod = LinkMovementMethod.getInstance()
        binding.consentTv.text = linkText

        // The LITERAL flag makes the parentheses in detailsText match as plain characters rather
        // than a regex group.
        Linkify.addLinks(
            binding.consentTv,
            Pattern.compile(detailsText, Pattern.LITERAL),
            detailsLink
        )

        // The link colour is applied only while the fragment has a context.
        context?.let {
            binding.consentTv.setLinkTextColor(ContextCompat.getColor(it, R.color.link_color))
        }


        // Second label linked text
        // first Translated strings
        val termsText = getString(R.string.terms_of_service)
        val privacyText = getString(R.string.privacy_policy)

        // links
        val termsLink = "terms:"
        val privacyLink = "privacy:"

        linkText = getString(R.string.i_agree_to_terms_of_service_and_privacy_policy).format(termsText,privacyText)

        binding.firstLabel.movementMethod = LinkMovementMethod.getInstance()
        binding.firstLabel.text = linkText

        // Pattern.quote escapes the translated text so any regex characters in it match literally.
        Linkify.addLinks(
            binding.firstLabel,
            Pattern.compile(Pattern.quote(termsText)),
            termsLink
        )

        Linkify.addLinks(
            binding.firstLabel,
            Pattern.compile(Pattern.quote(privacyText)),
            privacyLink
        )
        context?.let {
            binding.firstLabel.setLinkTextColor(ContextCompat.getColor(it, R.color.link_color))
        }

        // Checking the box hides the consent error, but unchecking does not bring it back until
        // continue is tapped again.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked -> onConsentToggled(binding, buttonView, isChecked) }


        // The doctor is read once from the state value current at setup, and only if it is a
        // RegisterVerifyState with a doctor; otherwise the doctor views keep their layout
        // visibility.
        if(sessionStore.isDoctorPlan) {

           (viewModel.state.value as? RegisterLightSetPasswordState)?.doctor?.let {
               showDoctor(it)
           }

        } else {
            binding.doctorLayout.setVisible(false)
            binding.yourDoctorIsText.setVisible(false)
        }
    }

    private fun onConsentToggled(binding: FragmentRegisterLightSetPasswordBinding, buttonView: CompoundButton, isChecked: Boolean) {
        if(isChecked) binding.errorText.setVisible(false)
    }



    /**
     * Only RegisterErrorState is handled, and every other state is ignored.
     */
    override fun onChanged(state: AuthState) {

        if(state is RegisterErrorState ) {
            // A null or blank server message falls back to the generic invalid-password text.
            binding.passwordTil.error = if (state.errorMessage.isNullOrBlank()) getString(R.string.password_invalid) else state.errorMessage
            // The event records the same text that is displayed in the field.
            tracker.trackEvent("signup_own_password_error", binding.passwordTil.error.toString())
        }

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is tied to the view lifecycle and is also removed explicitly in
        // onDestroyView.
        viewModel.state.observe(viewLifecycleOwner, this)
        binding.passwordTil.attachPasswordToggle { binding.passwordTil.isErrorEnabled = false }
        binding.actionButton.setOnClickListener { onContinueClicked(binding, this, it) }
        setupConsentText()
        tracker.trackScreen("onboarding/start/signup_light/token/password")
        // If there is no context, the typeface is set to null.
        binding.passwordTil.typeface = context?.let { FontLoader.getFont(it, R.font.regular) }
        // The keyboard opens on the password field as soon as the screen is set up.
        binding.passwordEt.showKeyboard()


    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.state.removeObserver(this)
    }




}
