/*
 * Displays an informational dialog with a title, a plain-text message and one OK button that
 * closes it. The text travels through the arguments bundle written by newInstance and is read back
 * in onCreateView.
 */
package com.calnovex.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding10.DialogTextButtonBinding as SimpleInfoBinding
import extensions.setDialogWidth
import resourceids.DimenIds

class SimpleInfoDialog : DialogFragment() {

    companion object {
        fun newInstance(message: String, title: String? = null): SimpleInfoDialog {
            val dialog = SimpleInfoDialog()
            Bundle().also { bundle ->
                bundle.putString("message_argument", message)
                bundle.putString("message_title", title)
            }.also {
                dialog.arguments = it
            }

            return dialog
        }
    }

    private var binding: SimpleInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SimpleInfoBinding.inflate(inflater, container, false)

        val message = arguments?.getString("message_argument")
        val title = arguments?.getString("message_title")

        binding?.let { binding ->
            binding.titleTv.text = title
            binding.messageTv.text = message

            // Dismissing is the only action; callers get no listener hook.
            binding.okBtn.setOnClickListener {
                dismiss()
            }
        }

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The width is applied in onStart, after the dialog window has been created.
        setDialogWidth(DimenIds.dialog_width)
    }
}
