/*
 * Builds one appointment module's planning page, with a header in the module's colour and icon, a
 * bordered summary section filled from the shared view model, and a list of selectable questions.
 * onCreate reads the arguments set by newInstance into moduleType and showPrevious.
 * onActivityCreated then builds every view, and it builds nothing when moduleType is null. Each
 * tap on a question, and each added custom question, rebuilds the selected list from the rows in
 * firstLayout and saves it through the view model under the stored user id. The next and previous
 * buttons only set view-model event values and log analytics.
 */
package com.calnovex.patient.appointments.planning

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.EditTextWithButton
import com.calnovex.patient.appointment.R
import com.calnovex.patient.appointment.databinding.FragmentAppointmentModuleQuestionsBinding
import app.screens.binding.TextImageRowBinding
import com.calnovex.patient.models.vitals.VitalType
import analytics.AnalyticsTracker
import app.appointments.AppointmentViewModel
import app.appointments.EditableTextView
import calendar.WeekDates
import extensions.dpToPx
import extensions.setVisible
import extensions.viewBinding
import text.HtmlText
import modules.AppointmentModule
import app.storage.UserPreferences
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.ArrayList
import kotlin.math.roundToInt

class AppointmentModuleQuestionsFragment : BaseFragment(R.layout.fragment_appointment_module_questions), EditTextWithButton.OnTextAddedListener {

    /**
     * Set in onCreate from the "module_id" argument; it stays null when that argument is missing
     * or fromId returns null, and then onActivityCreated builds nothing and saveSelectedQuestions
     * saves nothing.
     */
    var moduleType: AppointmentModule? = null
    private val binding by viewBinding(FragmentAppointmentModuleQuestionsBinding::bind)

    private val viewModel by sharedViewModel<AppointmentViewModel>()
    private val settings by inject<UserPreferences>()
    private val dateFormatter by inject<WeekDates>()
    /**
     * The default of true holds only when there are no arguments; otherwise getBoolean overwrites
     * it, giving false when "show_previous" is absent.
     */
    private var showPrevious = true
    private val analytics by inject<AnalyticsTracker>()

    private fun addActivityRows(layout: LinearLayout?) {
        // Adds at most two rows: this one only when moduleTopic() and its count are both non-null,
        // and the next only when genericTopic() is non-null.
        viewModel.moduleTopic()?.count?.let { count ->
            val rowBinding = TextImageRowBinding.inflate(LayoutInflater.from(requireContext()), layout, false).apply {
                titleImageIv.setImageResource(R.drawable.ic_history_activity)
                // getQuantityText picks the plural form for count, and String.format then puts the
                // number into it, so a count of 1 and a count of 3 can get different wording.
                frequencyTv.text = String.format(resources.getQuantityText(R.plurals.activity_count_template, count).toString(), count)
                subtitleView.text = getString(R.string.engagement_in_activities_this_week)
                root.layoutParams = createRowLayoutParams()
            }

            layout?.addView(rowBinding.root)
        }

        viewModel.genericTopic()?.let { topic ->
            val rowBinding = TextImageRowBinding.inflate(LayoutInflater.from(requireContext()), layout, false).apply {
                titleImageIv.setImageResource(R.drawable.ic_advice_general)
                frequencyTv.text = String.format(resources.getQuantityText(R.plurals.post_count_template, topic.count).toString(), topic.count)
                subtitleView.text = getString(R.string.last_week)
                root.layoutParams = createRowLayoutParams()
            }

            layout?.addView(rowBinding.root)
        }
    }

    private fun addLifestyleRows(layout: LinearLayout?) {
        viewModel.foodTopic()?.let { topic ->
            val rowBinding = TextImageRowBinding.inflate(LayoutInflater.from(requireContext()), layout, false).apply {
                titleImageIv.setImageResource(R.drawable.ic_history_food)
                frequencyTv.setVisible(false)
                // Average calories are rounded to an Int, and null calories show as 0.
                subtitleView.text = HtmlText.fromHtml(String.format(getString(R.string.food_avg_s_per_day), topic.average.calories?.roundToInt() ?: 0))
                root.layoutParams = createRowLayoutParams()
            }

            layout?.addView(rowBinding.root)
        }

        viewModel.waterTopic()?.let { topic ->
            val rowBinding = TextImageRowBinding.inflate(LayoutInflater.from(requireContext()), layout, false).apply {
                titleImageIv.setImageResource(R.drawable.ic_lifestyle_water)
                frequencyTv.setVisible(false)
                // The plural form is chosen from the rounded average (2.6 picks the form for 3),
                // but String.format receives the unrounded average.
                subtitleView.text = HtmlText.fromHtml(String.format(resources.getQuantityString(R.plurals.glasses_per_week_template, topic.average.roundToInt()), topic.average))
                root.layoutParams = createRowLayoutParams()
            }

            layout?.addView(rowBinding.root)
        }

        viewModel.topicCount()?.let { count ->
            val rowBinding = TextImageRowBinding.inflate(LayoutInflater.from(requireContext()), layout, false).apply {
                titleImageIv.setImageResource(R.drawable.ic_lifestyle_habit)
                frequencyTv.setVisible(false)
                subtitleView.text = HtmlText.fromHtml(String.format(resources.getQuantityString(R.plurals.healthy_habits_this_week_template, count), count))
                root.layoutParams = createRowLayoutParams()
            }

            layout?.addView(rowBinding.root)
        }
    }

    private fun addMedicationRows(layout: LinearLayout?) {
        // Only the medication section relabels secondHint.
        binding.secondHint.setText(R.string.your_medications)

        // Adds one text-only row per medication, with the count and icon hidden; a null list adds
        // no rows.
        viewModel.getMedications()?.forEach {
            val rowBinding = TextImageRowBinding.inflate(LayoutInflater.from(requireContext()), layout, false).apply {
                subtitleView.text = it.getFullName()
                frequencyTv.setVisible(false)
                titleImageIv.setVisible(false)
                root.layoutParams = createRowLayoutParams()
            }

            layout?.addView(rowBinding.root)
        }
    }

    /**
     * A null content becomes an empty string, and padding from question_row_padding is applied on
     * all four sides.
     */
    private fun addSelectableRow(content: String?, initialValue: Boolean) {
        val padding = resources.getDimension(R.dimen.question_row_padding).toInt()
        val row = EditableTextView(requireContext()).apply {
            data = content.orEmpty()
            setPadding(padding, padding, padding, padding)
            setOnClickListener { toggleRowSelection(this) }
        }

        binding.firstLayout.addView(row)
        // Setting isSelected here does not save anything, because only the click listener calls
        // saveSelectedQuestions, so building the initial rows never triggers a save.
        row.isSelected = initialValue
    }

    private fun toggleRowSelection(row: EditableTextView) {
        // Each toggle saves the whole current selection, not just this row.
        row.isSelected = !row.isSelected
        saveSelectedQuestions()
    }

    private fun addDivider() {
        val margin = resources.getDimension(R.dimen.spacing_large).toInt()
        // The divider goes into firstLayout, the same layout as the question rows, so
        // saveSelectedQuestions has to skip it by type.
        val view = layoutInflater.inflate(R.layout.horizontal_divider, binding.firstLayout, false)
        // The divider is 1dp tall, with spacing_large above and below.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1.dpToPx())
            .apply {
                topMargin = margin
                bottomMargin = margin
            }

        view.layoutParams = params
        binding.firstLayout.addView(view)
    }

    private fun addSymptomRows(layout: LinearLayout?) {
        // Takes the map's values, sorts them by count with the highest first, and skips any item
        // without a title.
        viewModel.getModuleTopicItems(AppointmentModule.SYMPTOMS)?.values?.toList()?.sortedWith(TopicItemComparator())?.forEach { item ->
            item.title ?: return@forEach

            val rowBinding = TextImageRowBinding.inflate(LayoutInflater.from(requireContext()), layout, false).apply {
                subtitleView.text = item.title
                frequencyTv.text = String.format(resources.getQuantityText(R.plurals.history_log_template, item.count).toString(), item.count)
                // Glide shows the placeholder drawable until item.image has loaded.
                Glide.with(titleImageIv).load(item.image).placeholder(R.drawable.placeholder).into(titleImageIv)

                root.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = resources.getDimension(R.dimen.spacing_normal).toInt()
                }
            }

            layout?.addView(rowBinding.root)
        }
    }

    private fun addVitalRows(layout: LinearLayout?) {
        viewModel.getModuleTopicItems(AppointmentModule.VITALS)?.forEach { (key, item) ->
            val rowBinding = TextImageRowBinding.inflate(LayoutInflater.from(requireContext()), layout, false).apply {
                subtitleView.text = item.title
                frequencyTv.text = String.format(resources.getQuantityText(R.plurals.history_log_template, item.count).toString(), item.count)
                // Map keys are prefixed with "vital:" to look up a VitalType; if no type matches,
                // Glide is given a null model.
                Glide.with(titleImageIv).load(VitalType.fromId("vital:$key")?.drawable).into(titleImageIv)
                root.layoutParams = createRowLayoutParams()
            }

            layout?.addView(rowBinding.root)
        }
    }

    private fun createCategoryBackground(module: AppointmentModule): Drawable {
        return GradientDrawable().apply {
            // The stroke width is 5 pixels, not dp, in the module's colour, around a white fill.
            setStroke(5, ContextCompat.getColor(requireContext(), module.colorRes))
            setColor(Color.WHITE)
        }
    }

    private fun createRowLayoutParams() = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
        topMargin = resources.getDimension(R.dimen.spacing_normal).toInt()
    }

    /**
     * Modules without a case here add nothing. If the layout then has no children, the whole
     * container is hidden. A null layout leaves the container visible, because null == 0 is false.
     */
    private fun populateSection(section: AppointmentModule, layout: LinearLayout?) {
        when (section) {
            AppointmentModule.SYMPTOMS -> addSymptomRows(layout)
            AppointmentModule.VITALS -> addVitalRows(layout)
            AppointmentModule.MEDICATION -> addMedicationRows(layout)
            AppointmentModule.LIFESTYLE -> addLifestyleRows(layout)
            AppointmentModule.ACTIVITIES -> addActivityRows(layout)
            else -> {
            }
        }

        if (layout?.childCount == 0) {
            binding.container?.setVisible(false)
        }
    }

    /**
     * Lays out the schema options first, each pre-selected if it is in the saved answers, and then
     * the saved answers that are not options. Dividers go between rows, never after the last one.
     * Example: options [A, B] and answers [B, X] give A (off), divider, B (on), divider, X (on).
     */
    private fun addQuestionRows(module: AppointmentModule) {
        val options = viewModel.getModuleSchemaItems(module)
        val answers = viewModel.getModuleAnswers(module)

        options?.forEach {
            addSelectableRow(it, answers?.contains(it) ?: false)

            // The check compares by equality, so any option equal to the last one gets no divider
            // after it.
            if (it != options.last()) {
                addDivider()
            }
        }

        // Answers that are not among the schema options are questions the user added
        val custom = answers?.filterTo(ArrayList()) { it !in (options ?: emptyList()) }
        if (!custom.isNullOrEmpty()) {
            // This divider separates the last schema row from the first custom row.
            addDivider()
        }

        custom?.forEach {
            addSelectableRow(it, true)

            if (it != custom.last()) {
                addDivider()
            }
        }
    }

    private fun onNextClicked(view: View) {
        // Only posts 1 to a view-model event; moving to another page is left to whatever observes
        // countEvent.
        viewModel.countEvent.value = 1
        analytics.trackEvent("appointment_planning_next_btn")
    }

    private fun onPreviousClicked(view: View) {
        // Like next, this only posts 1, here to indexEvent, for its observers to act on.
        viewModel.indexEvent.value = 1
        analytics.trackEvent("appointment_planning_previous_btn")
    }

    /**
     * Collects the data of every selected EditableTextView in display order and skips dividers and
     * any other views. Nothing is saved unless both moduleType and a user id are present.
     */
    private fun saveSelectedQuestions() {
        moduleType?.let {
            val selected = ArrayList<String>()
            // A range of 0..childCount includes childCount, for which getChildAt returns null;
            // null fails the type check, so no extra entry is added.
            for (i in 0..binding.firstLayout.childCount) {
                val child = binding.firstLayout.getChildAt(i)
                if (child is EditableTextView) {
                    if (child.isSelected) {
                        selected.add(child.data)
                    }
                }
            }

            settings.userId?.let { userId ->
                viewModel.saveModuleQuestions(it, selected, userId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "module_subtitle" argument is read only when "module_id" is present, and it is
        // applied to the module returned by fromId.
        arguments?.let { arg ->
            arg.getString("module_id")?.let {
                moduleType = AppointmentModule.fromId(it)

                arg.getString("module_subtitle")?.let { subtitle ->
                    moduleType?.setSubtitle(subtitle)
                }
            }

            showPrevious = arg.getBoolean("show_previous")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The summary section is filled before the question rows are added, and the text listener
        // is attached only after the existing rows are built.
        moduleType?.let {
            binding.apply {
                titleTv.text = it.title
                titleTv.setTextColor(ContextCompat.getColor(requireContext(), it.colorRes))
                titleTv.setCompoundDrawablesWithIntrinsicBounds(it.iconRes, 0, 0, 0)
                firstLabel.text = AppointmentModule.formatTitle(it, requireContext())
                secondLayout.background = createCategoryBackground(it)

                // secondLayout has already been given the bordered background, so when
                // populateSection hides an empty section, the border goes with it.
                populateSection(it, secondLayout)
                addQuestionRows(it)
                inputField.onTextAddedListener = this@AppointmentModuleQuestionsFragment
                primaryButton.setOnClickListener { view -> onNextClicked(view) }
                if (showPrevious) {
                    previousBtn.setOnClickListener { view -> onPreviousClicked(view) }
                } else {
                    previousBtn.setVisible(false)

                    (primaryButton.layoutParams as LinearLayout.LayoutParams).apply {
                        marginStart = 0
                    }
                }
            }
        }
    }

    override fun onTextAdded(text: String) {
        // Input that is empty or only whitespace is ignored. Otherwise the trimmed text ("  Q  "
        // becomes "Q") is added as a selected row after a divider, and the full selection is
        // saved.
        if (text.length > 0 && text.trim().length > 0) {
            addDivider()
            addSelectableRow(text.trim(), true)
            saveSelectedQuestions()
            analytics.trackSelection("appointment_planning_add_custom_question")
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Runs only when the page becomes visible while attached. It sets the activity title to
        // the appointment date in "MMM d" format and logs a screen path that contains the module
        // id, or "null" when moduleType is null.
        if (activity != null && isAdded && isVisibleToUser) {
            viewModel.appointment?.let { appointment ->
                activity?.title = String.format(getString(R.string.appointment_s), dateFormatter.formatDate(appointment.time, "MMM d"))
            }

            analytics.trackScreen("appointment/home/planning/${moduleType?.id}_question")
        }
    }

    companion object {

        /**
         * param1 is the module id passed to AppointmentModule.fromId in onCreate; no subtitle
         * argument is set here.
         */
        fun newInstance(param1: String, showPrevious: Boolean) = AppointmentModuleQuestionsFragment().apply {
            arguments = Bundle().apply {
                putString("module_id", param1)
                putBoolean("show_previous", showPrevious)
            }
        }
    }
}
