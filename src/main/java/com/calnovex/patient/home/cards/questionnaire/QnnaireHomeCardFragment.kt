/*
 * Renders a home-screen card that lists up to two pending questionnaire events and opens the
 * survey screen when tapped. onCreateView inflates the binding and wires the header strip.
 * onViewCreated then observes the view model's depress data, so the binding is already set when
 * showEvents runs. Each emission that carries a non-null questionnaires map rebuilds the rows from
 * scratch and shows or hides the parent container.
 */
package com.calnovex.patient.home.cards.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovex.models.questionnaire.QuestionnaireHomeDashboardData
import com.calnovex.patient.home.cards.HomeCardFragment
import app.binding.medication.ActionStripLinearBinding
import app.binding.medication.QnnaireSurveyItemBinding
import extensions.setVisible
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionnaire.QnnaireHomeViewModel
import app.di.LayoutIds
import app.di.StringRes

class QnnaireHomeCardFragment : HomeCardFragment() {

    override val cardContent by viewModel<QnnaireHomeViewModel>()
    private val navigator by inject<Navigator>()
    /**
     * Assigned in onCreateView, and read by showEvents, which is only reached through the observer
     * registered after that.
     */
    lateinit var binding: ActionStripLinearBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardContent.depress.observe(viewLifecycleOwner) {
            // Skips emissions that arrive after the fragment is detached, since showEvents needs a
            // host for getString and requireContext.
            if (!isAdded) return@observe
            // A null map returns early and leaves the rows and visibility set by the previous
            // emission.
            val map = it.questionnaires ?: return@observe
            showEvents(map)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActionStripLinearBinding.inflate(inflater)
        binding.actionStrip.setOnClickListener {
            navigator.openSurveyHome(requireContext(), null, afterLogin = false)
        }
        return binding.root
    }

    private fun showEvents(map: Map<String, QuestionnaireHomeDashboardData>) {
        binding.contentLayout.removeAllViews()
        // One entry per event, most recently requested first, only uncompleted ones, at most two
        val all = map.entries.flatMap {
            // Example: events requested at 300 (completed 0), 100 (completed 5) and null. Sorting
            // descending gives 300, 100, null, because compareValues ranks null lowest. The filter
            // then drops 100, so the card shows 300 and then null. A null completed value also
            // counts as pending.
            it.value.event.map { ev ->
                QuestionnaireHomeDashboardData(listOf(ev), it.value.content)
            }
        }.sortedWith { a, b ->
            compareValues(b.event.firstOrNull()?.requested, a.event.firstOrNull()?.requested)
        }.filter {
            (it.event.firstOrNull()?.completed ?: 0L) == 0.toLong()
        }.take(2)
        // With nothing to show, the parent container is hidden; it is shown again once events
        // appear.
        if (all.isNullOrEmpty()) {
            (view?.parent as View?)?.setVisible(false)
        } else {
            (view?.parent as View?)?.setVisible(true)
            binding.contentLayout.removeAllViews()
            all.forEach { ev ->
                val b = QnnaireSurveyItemBinding.inflate(
                    layoutInflater, binding.contentLayout, false
                )
                b.title.text = ev.content.title ?: getString(StringRes.untitled_questionnaire)
                // Every item was built holding a single event, so index 0 is that event.
                b.doctorName.text = ev.event[0].doctor?.name
                binding.contentLayout.addView(b.root)
                // Adds a divider after every row except the last, so dividers sit only between
                // rows.
                if (all.lastOrNull() != ev) {
                    val r = layoutInflater.inflate(
                        LayoutIds.divider, binding.contentLayout, false
                    )
                    binding.contentLayout.addView(r)
                }
                b.root.setOnClickListener {
                    // Unlike the header strip, a row passes its own event id and afterLogin true.
                    navigator.openSurveyHome(
                        requireContext(),
                        ev.event.firstOrNull()?.id, afterLogin = true
                    )
                }
            }
        }
    }
}
