/*
 * Lets the user enter a walking amount as steps or minutes: state from the shared view model sets
 * the prompt and two unit labels, and the digits-only field writes its number into walkActivity.
 * Typing stores the value under the selected unit, and switching units moves the current number to
 * the new field and nulls the other. The host activity's next button is enabled only while the
 * field is not blank.
 */
package com.calnovex.patient.activity.physical

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.activity.R
import viewbinding.EditTextBinding as FragmentActivityQuestion1Binding
import extensions.createViewBindingDelegate
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.physicalactivity.PhysicalActivityState
import app.physicalactivity.PhysicalActivityViewModel
import app.ui.controls.SegmentedOptions as UnitLabels
import java.util.Locale

class Question1Fragment: BaseFragment(
    layout = R.layout.fragment_activity_question1
), Observer<PhysicalActivityState>, RadioGroup.OnCheckedChangeListener, TextWatcher {
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<PhysicalActivityViewModel>() }
    private val binding by createViewBindingDelegate(FragmentActivityQuestion1Binding::bind)

    override fun onChanged(state: PhysicalActivityState?) {
        val question = state?.questions?.get(1)
        // Ids containing exercise:walk get the question text, and any other id gets the alternate
        // wording.
        binding.labelText.text = if (viewModel.selectedPatientId.orEmpty().contains("exercise:walk")) question?.question?.let {  getString(it) } else  question?.alternameQuestion?.let {  getString(it) }
        // A missing option label falls back to an empty string, so both segments are always set.
        val option1 = question?.option?.get(0)?.let { getString(it) } ?: ""
        val option2 = question?.option?.get(1)?.let { getString(it) } ?: ""
        binding.optionButton.setUnit(
            UnitLabels(
                option1,
                option2
            )
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, this)
        binding.optionButton.setOnCheckedChangeListener(this)
        binding.inputEdit.addTextChangedListener(this)
        binding.inputEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        // Only digits are accepted, so no sign or decimal point gets in, though a long run of
        // digits can still exceed Int.
        binding.inputEdit.keyListener = DigitsKeyListener.getInstance("0123456789");
    }

    override fun afterTextChanged(s: Editable?) {
        (activity as LogPhysicalActivityActivity).setNextEnabled(!s.isNullOrBlank())
        if (binding.optionButton.selection.lowercase(Locale.getDefault()) == getString(R.string.steps)) {
            // Blank or unparseable text stores 0, and so does 99999999999, which overflows Int;
            // 120 stores 120.
            viewModel.walkActivity?.steps = if(s.isNullOrBlank()) 0 else s.toString().toIntOrNull() ?: 0
        }else {
            viewModel.walkActivity?.minutes = if(s.isNullOrBlank()) 0 else s.toString().toIntOrNull() ?: 0
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The radio label set here is replaced by the unit string in either branch below.
        binding.hintText.text = group?.findViewById<RadioButton>(checkedId)?.text;
        if(checkedId == R.id.option_steps){
            binding.inputEdit.setHint(R.string.steps_hint)
            binding.hintText.setText(R.string.steps)
            // Carries the typed number over to the new unit, so 30 entered under minutes becomes
            // steps = 30, minutes = null.
            viewModel.walkActivity?.steps = readInputValue()
            viewModel.walkActivity?.minutes = null
        }else {
            binding.inputEdit.setHint(R.string.minutes_hint)
            binding.hintText.setText(R.string.minutes)
            viewModel.walkActivity?.steps = null
            viewModel.walkActivity?.minutes = readInputValue()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The unit toggle is offered only when the id lacks exercise:walk; otherwise, or when
            // the fragment is not added, it is locked and hidden.
            if (isAdded && !viewModel.selectedPatientId.orEmpty().contains("exercise:walk")) {
                binding.optionButton.enableSelection()
                binding.optionButton.showOptions()
            } else {
                binding.optionButton.disableSelection()
                binding.optionButton.hideOptions()
            }
        }
    }

    private fun readInputValue(): Int {
        // Empty or non-numeric text yields 0.
        return binding.inputEdit.text?.toString()?.toIntOrNull() ?: 0
    }
}
