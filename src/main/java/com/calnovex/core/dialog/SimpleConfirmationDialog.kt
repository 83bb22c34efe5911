/*
 * Builds a confirmation dialog with an optional title, an HTML-formatted message and two buttons
 * whose labels are string resource ids. newInstance packs these values into the arguments bundle,
 * and onCreateView reads them back and fills the inflated binding. onCreateView also attaches any
 * listeners the caller assigned to the public fields beforehand, so listeners set after the view
 * exists are not picked up.
 */
package com.calnovex.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding10.DialogThreeButtonsBinding as SimpleConfirmationBinding
import extensions.setDialogWidth
import extensions.setVisible
import resourceids.DimenIds

class SimpleConfirmationDialog : DialogFragment() {

    companion object {
        /**
         * positiveText and negativeText are string resource ids, resolved with getString when the
         * view is built.
         */
        fun newInstance(
            message: String,
            title: String? = null,
            positiveText: Int,
            negativeText: Int
        ): SimpleConfirmationDialog {
            val dialog = SimpleConfirmationDialog()
            Bundle().also { bundle ->
                bundle.putString("message_argument", message)
                bundle.putString("message_title", title)
                bundle.putInt("positive_text", positiveText)
                bundle.putInt("negative_text", negativeText)
            }.also {
                dialog.arguments = it
            }

            return dialog
        }
    }

    var positiveListener: View.OnClickListener? = null
    var negativeListener: View.OnClickListener? = null

    /**
     * Nullable and private, so each use goes through a null-safe call.
     */
    private var binding: SimpleConfirmationBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = SimpleConfirmationBinding.inflate(inflater, container, false)

        val message = arguments?.getString("message_argument")
        val title = arguments?.getString("message_title")
        // Bundle.getInt returns 0 for a missing key, so these values are null only when the
        // arguments themselves are absent.
        val positiveText = arguments?.getInt("positive_text")
        val negativeText = arguments?.getInt("negative_text")

        binding?.let { binding ->
            binding.positiveBtn.text = positiveText?.let { getString(it) }
            binding.negativeBtn.text = negativeText?.let { getString(it) }

            // A null or empty title hides the title view completely instead of showing blank text.
            if (title.isNullOrEmpty()) {
                binding.titleTv.setVisible(false)
            } else {
                binding.titleTv.text = title
            }

            // The message is parsed as HTML in legacy mode; a null message becomes empty text.
            binding.messageTv.text = HtmlCompat.fromHtml(message.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Listeners are read only here, so they must be set before the dialog is shown.
            positiveListener?.let { binding.positiveBtn.setOnClickListener(it) }
            negativeListener?.let { binding.negativeBtn.setOnClickListener(it) }
        }

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The width is applied in onStart, after the dialog window has been created.
        setDialogWidth(DimenIds.dialog_width)
    }
}
