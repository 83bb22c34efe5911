/*
 * Lets the user either keep an existing signature image passed in the host activity's intent or
 * draw a new one, then uploads the drawing through DigitalSignViewModel. The fragment observes the
 * view model's uploadResult and updates the submit button, clear button and error text in
 * onChanged for each SealedBase state it receives. When the intent carries no image URL, the
 * flipper is advanced at once so the preview is skipped. Results go back to the previous screen
 * through one reused resultIntent: "CLEARED" when the user chooses to redraw or clears the pad, or
 * the uploaded URL plus identifiers after a successful upload.
 */
package com.calnovex.questionnaire.core.questions

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import calendar.WeekDates
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calnovex.core.base.BaseFragment
import com.calnovex.questionnaire.core.R
import com.calnovex.questionnaire.core.databinding.FragmentDigitalSignBinding
import com.github.gcacace.signaturepad.views.SignaturePad
import extensions.hide
import extensions.viewBinding
import extensions.visible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DigitalSignFragment : BaseFragment(R.layout.fragment_digital_sign), Observer<SealedBase> {

    private val binding by viewBinding(FragmentDigitalSignBinding::bind)
    private val viewModel by viewModel<DigitalSignViewModel>()
    private val dateHelper by inject<WeekDates>()
    /**
     * Read lazily, so the host activity's intent is consulted on first access in onViewCreated;
     * this is null when there is no activity or no such extra.
     */
    private val imageUrl by lazy { activity?.intent?.getStringExtra("key_image_url") }

    private val userIdAuth by lazy { activity?.intent?.getStringExtra("key_userid_auth") }
    private val handoffToken by lazy { activity?.intent?.getStringExtra("key_handoff_token") }
    /**
     * Shared by setClearedResult and the success branch; both write the same image-URL key, so the
     * last setResult call decides what the caller receives.
     */
    private val resultIntent = Intent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.uploadResult.observe(viewLifecycleOwner, this)

        // A null or blank URL leaves nothing to preview, so the flipper moves straight to its next
        // child.
        if (imageUrl.isNullOrBlank()) {
            binding.flipper.showNext()
        }

        val currentDate =
            dateHelper.formatTime(System.currentTimeMillis(), "MMM d, yyyy")
        binding.datedText.text = String.format(getString(R.string.dated_s), currentDate)
        // Submit starts disabled and is only re-enabled by the checkbox and signature-pad
        // listeners below.
        binding.submitButton.setEnable(false)

        // Both callbacks only hide the progress bar and return false, so Glide still handles the
        // loaded drawable or the failure itself.
        Glide.with(view.context).load(imageUrl).listener(object : RequestListener<Drawable?> {
            override fun onResourceReady(
                resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                binding.progressBar.visible = false
                return false
            }

            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable?>?,
                isFirstResource: Boolean
            ): Boolean {
                binding.progressBar.visible = false
                return false
            }
        }).transition(DrawableTransitionOptions.withCrossFade()).into(binding.signatureImage)

        // Moving on to redraw reports "CLEARED" right away, so the caller drops the old image even
        // if no new upload follows.
        binding.nextButton.setOnClickListener {
            binding.flipper.showNext()
            setClearedResult()
        }

        binding.clearButton.setOnClickListener {
            binding.signaturePad.clear()
            setClearedResult()
        }

        binding.submitButton.setOnClickListener {
            val isAgree = binding.agreeCheckbox.isChecked()
            val signature = binding.signaturePad.getSignatureBitmap()
            viewModel.uploadSignature(isAgree, signature, userIdAuth, handoffToken)
        }

        // Both conditions are required, so ticking the box on an empty pad keeps submit disabled.
        binding.agreeCheckbox.setOnCheckedChangeListener { view, isChecked ->
            binding.submitButton.setEnable(isChecked && !binding.signaturePad.isEmpty)
        }

        binding.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onSigned() {
                binding.submitButton.setEnable(binding.agreeCheckbox.isChecked())
            }

            override fun onClear() {
                binding.submitButton.setEnable(false)
            }

            override fun onStartSigning() {
            }
        })
    }

    private fun setClearedResult() {
        // Send signature result to previous screen
        resultIntent.putExtra("key_image_url", "CLEARED")
        activity?.setResult(Activity.RESULT_OK, resultIntent)
    }


    /**
     * The error text is hidden on every new state. The loading, success and rejection branches
     * return early. OpenEndedQuestion.INSTANCE and FilePathQuestionView fall through to re-enable
     * the clear button at the end, and any other state returns with no further change.
     */
    override fun onChanged(state: SealedBase) {
        binding.errorTv.hide()
        when (state) {
            OpenEndedQuestion.INSTANCE -> {
                ///hide
                binding.submitButton.setLoading(false)
            }
            is FilePathSource -> {
                //show loading
                binding.submitButton.setLoading(true)
                binding.clearButton.setEnabled(false)
                return
            }
            is FilePathQuestionView -> {
                binding.errorTv.visibility = View.VISIBLE
                binding.submitButton.setText(getString(R.string.try_again))
                binding.submitButton.setLoading(false)
                binding.errorTv.text = getString(R.string.upload_failed)
            }
            is UrlSource -> {
                //upload completed
                binding.submitButton.setLoading(false)
                binding.clearButton.setEnabled(true)
                resultIntent.putExtra("key_image_url", state.url)
                resultIntent.putExtra("key_userid_auth", userIdAuth)
                resultIntent.putExtra("key_handoff_token", handoffToken)
                resultIntent.putExtra("key_upload_time", System.currentTimeMillis())
                // The "key_server_time" extra is filled from state.size as it stands.
                resultIntent.putExtra("key_server_time", state.size)
                activity?.setResult(Activity.RESULT_OK, resultIntent)
                // Back navigation runs after setResult, so the previous screen receives the extras
                // set above.
                activity?.onBackPressed()
                return
            }
            is ChoiceQuestion -> {
                binding.clearButton.setEnabled(true)
                binding.errorTv.visibility = View.VISIBLE
                binding.errorTv.text = getString(R.string.reject_sign_image)
                return
            }
            else -> return
        }
        binding.clearButton.setEnabled(true)
    }

    companion object
}
