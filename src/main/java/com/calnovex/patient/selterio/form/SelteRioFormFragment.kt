/*
 * Runs the last step of the reach-out flow. It reads the chosen category and provider from the
 * flow's shared state, submits the form through its own view model, and reacts to that view
 * model's ticket states. Only a sent ticket ends the flow, by finishing the host activity.
 */
package com.calnovex.patient.selterio.form

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.selterio.SelteRioFormNavState
import app.selterio.SelteRioViewModel
import app.storage.UserPreferences
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.R
import databinding.FragmentSelteRioFormBinding
import extensions.createViewBindingDelegate
import extensions.setVisible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import selterio.SelteRioFormState
import selterio.SelteRioFormViewModel
import selterio.TicketFailed
import selterio.TicketInvalid
import selterio.TicketSending
import selterio.TicketSent

/**
 * The reach-out form for the category (and doctor) chosen in the flow: the message and an optional
 * phone number, sent as a ticket; once sent the flow closes.
 */
class SelteRioFormFragment : BaseFragment(R.layout.fragment_selte_rio_form), Observer<SelteRioFormState> {

    /**
     * Scoped to the host activity, so it is the same view model whose navState led here and whose
     * value onViewCreated reads.
     */
    private val selteRioViewModel: SelteRioViewModel by sharedViewModel()
    private val formViewModel: SelteRioFormViewModel by viewModel()
    private val preferences: UserPreferences by inject()
    private val binding by createViewBindingDelegate(FragmentSelteRioFormBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the flow is not in its form state, the fragment returns before observing or wiring
        // the button, which leaves the form inert.
        val form = selteRioViewModel.navState.value as? SelteRioFormNavState ?: return
        binding.categoryTitleTv.text = form.category.title
        formViewModel.state.observe(viewLifecycleOwner, this)
        binding.sendButton.setOnClickListener {
            // Without a stored user ID the tap does nothing. The message and phone are passed
            // exactly as typed, blank or not.
            val userId = preferences.userId ?: return@setOnClickListener
            formViewModel.submit(
                userId,
                form.category.id,
                binding.messageEt.text.toString(),
                binding.phoneEt.text.toString(),
                form.provider
            )
        }
    }

    override fun onChanged(state: SelteRioFormState?) {
        // The button is enabled in every state except TicketSending, including before the first
        // state arrives. Double submission is therefore blocked only while a send is in flight.
        binding.sendButton.isEnabled = state != TicketSending
        binding.errorTv.setVisible(state is TicketInvalid || state is TicketFailed)
        when (state) {
            is TicketInvalid -> binding.errorTv.setText(state.error.stringRes)
            is TicketFailed -> binding.errorTv.text = state.error.message
            TicketSent -> {
                Toast.makeText(requireContext(), R.string.reach_out_sent, Toast.LENGTH_SHORT).show()
                activity?.finish()
            }
            else -> Unit
        }
    }
}
