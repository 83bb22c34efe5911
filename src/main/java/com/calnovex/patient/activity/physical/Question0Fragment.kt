/*
 * Shows the first question from the view model state shared with LogPhysicalActivityActivity as a
 * radio group, with one button per option. Checking a button builds an exercise type from its
 * lowercased label and passes it to the activity, which then enables Next.
 */
package com.calnovex.patient.activity.physical

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.physicalactivity.PhysicalActivityViewModel
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.activity.R
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import java.util.Locale

/**
 * The first question: which kind of activity. Each option becomes a radio button; choosing one
 * selects the type "exercise:<option>".
 */
class Question0Fragment : BaseFragment(R.layout.fragment_activity_question0) {
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<PhysicalActivityViewModel>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = view.findViewById<TextView>(R.id.activity_question_text)
        val options = view.findViewById<RadioGroup>(R.id.activity_question_options)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val question = state?.questions?.get(0) ?: return@observe
            // Options are built only once; otherwise later state updates would add duplicate
            // buttons.
            if (options.childCount > 0) return@observe
            text.setText(question.question)
            question.option.forEach { option ->
                options.addView(RadioButton(requireContext()).apply { setText(option) })
            }
        }
        // For example, the label "Walking" becomes "exercise:walking"; the cast assumes the
        // fragment sits in that activity.
        options.setOnCheckedChangeListener { group, checkedId ->
            val label = group.findViewById<RadioButton>(checkedId).text.toString()
            (activity as LogPhysicalActivityActivity).onKindSelected(
                "exercise:" + label.lowercase(Locale.getDefault())
            )
        }
    }
}
