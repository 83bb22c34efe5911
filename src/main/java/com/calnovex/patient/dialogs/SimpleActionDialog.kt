/*
 * Shows a modal confirmation dialog whose message, optional title, button labels and error text
 * all come from the arguments Bundle that newInstance writes. A SimpleActionViewModel holds the
 * dialog's state as LiveData, which is observed from onCreate. handleState maps each state onto
 * the positive button's loading indicator and the error line, and dismisses the dialog on SUCCESS.
 * Pressing the positive button first asks the view model to confirm and then notifies
 * positiveListener. negativeListener serves both as the negative button's click handler and as a
 * callback run whenever the dialog is dismissed.
 */
package com.calnovex.patient.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import app.databinding.DialogSimpleActionBinding
import app.res.ids.ViewUtils
import app.res.ids.setDialogWidth
import app.simpleaction.DialogDefaults
import app.simpleaction.SimpleActionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SimpleActionDialog : DialogFragment() {

    /**
     * Read at click time, so it can be assigned any time before the user presses the positive
     * button.
     */
    var positiveListener: View.OnClickListener? = null
    /**
     * Attached to the negative button only if it is already set when onCreateView runs, but read
     * again on every dismissal.
     */
    var negativeListener: View.OnClickListener? = null

    private lateinit var binding: DialogSimpleActionBinding
    private val viewModel: SimpleActionViewModel by viewModel()

    private fun handleState(state: DialogState?) {
        when (state) {
            DialogState.LOADING -> {
                binding.positiveButton.setLoading(true)
                ViewUtils.setVisible(binding.errorMessage, false)
            }

            DialogState.CANCEL -> {
                binding.positiveButton.setLoading(false)
                ViewUtils.setVisible(binding.errorMessage, false)
            }

            DialogState.SUCCESS -> {
                binding.positiveButton.setLoading(false)
                ViewUtils.setVisible(binding.errorMessage, false)
                dismiss()
            }

            DialogState.FAILURE -> {
                binding.positiveButton.setLoading(false)
                ViewUtils.setVisible(binding.errorMessage, true)
                // getInt returns 0 rather than null for a missing key, so errorTextId is null only
                // when the dialog has no arguments at all.
                val errorTextId = arguments?.getInt("error_text")
                binding.errorMessage.text = if (errorTextId == null) "" else getString(errorTextId)
            }

            else -> {
                binding.positiveButton.setLoading(false)
                ViewUtils.setVisible(binding.errorMessage, false)
            }
        }
    }

    private fun onPositiveClick(view: View) {
        // The view model is told to confirm before the caller's listener runs.
        viewModel.confirm()
        positiveListener?.onClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.load()
        // The fragment itself is the lifecycle owner here, so this registration happens once per
        // fragment instance rather than once per created view.
        viewModel.state.observe(this, ::handleState)
    }

    fun reset() {
        viewModel.reset()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature must be dropped before the dialog's content is set, which is why this
        // comes before inflating.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogSimpleActionBinding.inflate(inflater, container, false)

        val messageArgument = arguments?.getString("message_argument")
        val messageTitle = arguments?.getString("message_title")
        val positiveTextId = arguments?.getInt("positive_text")
        val negativeTextId = arguments?.getInt("negative_text")

        positiveTextId?.let { binding.positiveButton.setText(getString(it)) }
        binding.negativeButton.text = negativeTextId?.let { getString(it) }
        // A null or empty title hides the title view instead of leaving a blank line.
        if (messageTitle.isNullOrEmpty()) ViewUtils.setVisible(binding.titleTv, false)
        else binding.titleTv.text = messageTitle
        binding.messageTv.text = messageArgument
        binding.positiveButton.setOnClickListener(::onPositiveClick)
        negativeListener?.let(binding.negativeButton::setOnClickListener)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.state.removeObservers(viewLifecycleOwner)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one triggered by SUCCESS, and passes the negative
        // button as the clicked view.
        negativeListener?.onClick(binding.negativeButton)
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth(DialogDefaults.WIDTH)
    }

    companion object factory {

        fun newInstance(
            message: String,
            title: String?,
            @StringRes positiveText: Int,
            @StringRes negativeText: Int,
            @StringRes errorText: Int
        ): SimpleActionDialog {
            val dialog = SimpleActionDialog()
            val args = Bundle()

            // These keys must match the ones read back in onCreateView and handleState.
            args.putString("message_argument", message)
            args.putString("message_title", title)
            args.putInt("positive_text", positiveText)
            args.putInt("negative_text", negativeText)
            args.putInt("error_text", errorText)

            dialog.arguments = args
            return dialog
        }
    }
}
