/*
 * Shows a bottom sheet that welcomes the user with an image, a title, an optional subtitle and a
 * count of remaining questionnaires. Callers build it through newInstance, which stores a
 * WelcomeArguments in the fragment arguments. onViewCreated reads those arguments back under the
 * same key and binds them to the inflated views. Either of the two clickable views closes the
 * sheet.
 */
package com.calnovex.questionnaire.core.detail

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.calnovex.questionnaire.core.R
import app.ui.binding8.NestedScrollBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import text.HtmlText

class WelcomeBottomSheet : BottomSheetDialogFragment() {
    private var binding: NestedScrollBinding? = null

    /**
     * Parcelable so it can travel in the fragment arguments Bundle and be restored with the
     * fragment; image and subtitle may be null.
     */
    @Parcelize
    data class WelcomeArguments(
            val leftEventQnnaires: Int,
            val title: String,
            val subtitle: String?,
            val image: String?
    ) : Parcelable

    companion object {
        fun newInstance(welcomeArgs: WelcomeArguments) = WelcomeBottomSheet().apply {
            val bundle = Bundle()
            with(bundle) {
                // This key must match the one read in onViewCreated, otherwise nothing is bound.
                putParcelable("welcome_arguments", welcomeArgs)
            }
            arguments = bundle
        }
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NestedScrollBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // Inside this block it is the arguments, not the binding; when the arguments are
            // missing no image or text is set, but the click listeners below are still attached.
            arguments?.getParcelable<WelcomeArguments>("welcome_arguments")?.let {
                Glide.with(this)
                        .load(it.image)
                        .placeholder(R.drawable.welcome_placeholder)
                        .into(binding?.iconImage!!)
                binding?.subtitleText?.setText(it.title)
                binding?.titleText?.setText(it.subtitle ?: "")
                // The quantity text picks its plural form for the count and String.format then
                // inserts that same count, e.g. 3 gives the locale's form for 3 filled with 3; the
                // result is then parsed as HTML.
                binding?.labelText?.setText(HtmlText.parse(String.format(
                        resources.getQuantityText(R.plurals.left_event_qnnaires, it.leftEventQnnaires)
                                .toString(),
                        it.leftEventQnnaires
                )))
                // Only counts above 1 get the plural message, so both 0 and 1 show the singular
                // one.
                binding?.valueText?.setText(
                        getString(if (it.leftEventQnnaires > 1) R.string.welcome_message_plural else R.string.welcome_message_singular))
            }

            // Here it is the binding again, from the outer let.
            it.loaderButton.setOnClickListener { view -> onPrimaryClick(view) }
            it.imageView.setOnClickListener { view -> onSecondaryClick(view) }
        }
    }

    private fun onPrimaryClick(view: View) {
        dismiss()
    }

    private fun onSecondaryClick(view: View) {
        dismiss()
    }
}
