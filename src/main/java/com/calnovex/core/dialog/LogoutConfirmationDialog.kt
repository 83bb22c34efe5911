/*
 * Shows a title-less dialog with two buttons and a message taken from the arguments bundle that
 * newInstance fills. Callers set positiveListener and negativeListener before the view is created,
 * because onCreateView copies them onto the buttons only once.
 */
package com.calnovex.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.ui.binding10.DialogTwoButtonsBinding as LogoutConfirmationBinding
import extensions.setDialogWidth
import resourceids.DimenIds
import resourceids.StringIds

class LogoutConfirmationDialog : DialogFragment() {

    companion object {
        fun newInstance(message:String): LogoutConfirmationDialog {
            val dialog = LogoutConfirmationDialog()
            Bundle().also { bundle ->
                bundle.putString("message_argument", message)
            }.also {
                dialog.arguments = it
            }

            return dialog
        }
    }

    var positiveListener: View.OnClickListener? = null
    var negativeListener: View.OnClickListener? = null

    lateinit var binding: LogoutConfirmationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature has to be requested before the dialog window gets its content, so
        // this call comes first in onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = LogoutConfirmationBinding.inflate(inflater, container, false)

        // newInstance always stores a message, so the logout_confirmation fallback, formatted with
        // an empty argument, is used only when the argument is absent.
        val message = arguments?.getString("message_argument") ?: getString(StringIds.logout_confirmation).format("")
        binding.messageTv.text = message

        // A null listener leaves that button without a click handler.
        positiveListener?.let { binding.positiveBtn.setOnClickListener(it) }
        negativeListener?.let { binding.negativeBtn.setOnClickListener(it) }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The width is set in onStart, after the dialog window has been created.
        setDialogWidth(DimenIds.dialog_width)
    }
}
