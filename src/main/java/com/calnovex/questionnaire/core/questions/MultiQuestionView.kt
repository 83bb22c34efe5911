/*
 * Builds a vertical form from a MultiQuestion, adding for each sub-question a title, an optional
 * subheader, an input view from the injected factory and a hint label, with a divider between
 * entries. Every sub-view change is merged into one list of per-sub-question responses and passed
 * to responseChangeListener. InvalidAnswerAction and ContinueAction from sub-views are caught so
 * that whether every mandatory sub-question is answered can be worked out again before one
 * combined action is forwarded. The maps subQuestionHidden and subQuestionDone, filled during
 * bindQuestion, drive which hint labels show. Child view state is kept inside this view's own
 * saved state, and onResume is passed down to the child question views.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.calnovex.models.questionnaire.QuestionType
import com.calnovex.models.questionnaire.question.MultiQuestion
import com.calnovex.models.questionnaire.question.QuestionResponse
import questionnaire.mapper.ActionIds
import questionnaire.mapper.ColorRes
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.DimenRes
import questionnaire.mapper.FontRes
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.QuestionAction
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionnaireMapper
import questionnaire.mapper.ResponseChangeListener
import questionnaire.mapper.StringRes
import com.calnovex.questionnaire.core.SurveyQuestionView
import questionnaire.ui.QuestionViewFactory
import text.fromHtml
import model.Answer
import model.SubQuestion
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util.SavedSparseState
import extensions.dpToPx
import extensions.getColor
import extensions.getString
import extensions.setFont
import extensions.setTextSize

/**
 * A container that holds an arbitrary number of sub-questions.
 */
class MultiQuestionView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), SurveyQuestionView, KoinComponent {

    /**
     * Stays null until an existing answer is found or a sub-view reports a change; each entry is
     * identified by its sub-question id.
     */
    private var responses: MutableList<QuestionResponse<List<Answer>>>? = null
    override var responseChangeListener: ResponseChangeListener? = null
    override var questionActionListener: QuestionActionListener? = null

    private val qnnaireHelper: QuestionnaireMapper by inject()

    /** Factory to create question views */
    private val viewFactory: QuestionViewFactory by inject()

    private val spacingX by lazy { resources.getDimensionPixelSize(DimenRes.spacingX) }
    /**
     * Set to false when a sub-question is bound and to true after its view first reports a change;
     * updateSubQuestionVisibility reads it to keep UNIT hint labels hidden.
     */
    private val subQuestionDone = mutableMapOf<String, Boolean>()
    /**
     * Only mandatory sub-questions get a key; true means answered, so the hint label stays
     * invisible. Any key at all makes bindQuestion add the mandatory footer.
     */
    private val subQuestionHidden = mutableMapOf<String, Boolean>()

    init {
        orientation = VERTICAL
    }

    fun bindQuestion(question: MultiQuestion, response: QuestionResponse<List<Answer>>?) {
        var isMandatory = false
        for ((index, c) in question.questions.withIndex()) {
            createSubQuestionText(c).apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    // The top margin is computed with integer division first: with spacingX = 8
                    // the first title gets 0 and later titles get 8 / 2 * 9 = 36, with 24 on each
                    // side.
                    setMargins(spacingX * 3, if (index == 0) 0 else spacingX / 2 * 9, spacingX * 3, 0)
                }
            }.also(::addView)

            c.subheader?.let(::createLabel)?.also(::addView)

            // Finds the stored answer for this sub-question by matching ids in the parent
            // response, then converts it through the mapper using the sub-question's type.
            val r = response?.answer?.firstOrNull { it.id == c.id }
            val qr = r?.let { it as? QuestionResponse<List<Answer>> }?.let { qnnaireHelper.convertResponse(it, c.type, null) }
            qr?.let {
                if (responses == null) {
                    responses = mutableListOf()
                }
                responses?.add(it)
            }

            if (c.isMandatory) {
                // This stays true once any mandatory sub-question is found unanswered.
                val unanswered = qr == null || qr.answer.isNullOrEmpty()
                isMandatory = isMandatory || unanswered
                // Answered mandatory sub-questions start with their hint hidden and unanswered
                // ones with it pending.
                subQuestionHidden[c.id] = !unanswered
            }

            viewFactory.createView(
                c,
                qr,
                { action ->
                    when (action) {
                        is InvalidAnswerAction, is ContinueAction -> {
                            // These two actions only update this sub-question's state;
                            // handleSubAction then sends one combined action for the whole group.
                            handleSubAction(c, action)
                        }
                        else -> questionActionListener?.onAction(action)
                    }
                },
                "",
                context,
                null,
                null,
                true,
            ).apply {
                (this as SurveyQuestionView).responseChangeListener = ResponseChangeListener { v ->
                    updateResponses(v?.toList(), c)
                    // Runs before subQuestionDone is set, so on a sub-question's first change its
                    // own entry still reads false.
                    updateSubQuestionVisibility(question.questions, c, v?.toList())
                    subQuestionDone[c.id] = true
                }
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    setMargins(spacingX * 3, spacingX, spacingX * 3, 0)
                }
                // Text sub-questions get a taller input of at least six lines.
                if (this is TextQuestionView) {
                    findViewById<EditText>(ActionIds.input)?.minLines = 6
                }
            }.also(::addView)

            // The label is tagged with the sub-question id so findViewWithTag can reach it later.
            addSubQuestionLabel(c)

            if (index != question.questions.lastIndex) {
                addView(createDivider())
            }
            // Set after the view is created; the response listener flips it to true on the first
            // change.
            subQuestionDone[c.id] = false
        }
        if (subQuestionHidden.isNotEmpty()) {
            addView(createFooter())
            // Tells the parent at bind time that the group cannot continue while any mandatory
            // sub-question is unanswered.
            if (isMandatory) {
                questionActionListener?.onAction(InvalidAnswerAction())
            }
        }
    }

    private fun addSubQuestionLabel(c: SubQuestion) {
        TextView(context).apply {
            text = c.type.resolveTypeText()
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                setMargins(spacingX * 3, spacingX, spacingX * 3, spacingX)
            }
            setTextColor(getColor(ColorRes.hint))
            setFont(FontRes.hint)
            visibility = View.INVISIBLE
            tag = c.id
        }.also(::addView)
    }

    private fun updateResponses(v: List<Answer>?, c: SubQuestion) {
        if (responses == null) {
            responses = mutableListOf()
        }
        val response = QuestionResponse(v.orEmpty(), c.id, 2)
        // Looks for the first existing entry with this sub-question's id; -1 means none.
        var index = -1
        responses?.forEachIndexed { i, sc ->
            if (index == -1 && sc.id == c.id) {
                index = i
            }
        }
        // Empty answers remove the existing entry and non-empty ones replace its answer. A new
        // non-empty answer is appended, and a new empty one changes nothing. The listener still
        // receives the whole list each time.
        if (index != -1) {
            val isEmpty = v.isNullOrEmpty()
            if (isEmpty) {
                responses!!.removeAt(index)
            } else {
                responses!![index] = responses!![index].copy(answer = v)
            }
        } else if (!(v.isNullOrEmpty())) {
            responses?.add(response)
        }
        responseChangeListener?.onResponseChanged(responses!!)
    }

    private fun handleSubAction(c: SubQuestion, action: QuestionAction) {
        if (subQuestionHidden.containsKey(c.id)) {
            when (action) {
                is InvalidAnswerAction -> subQuestionHidden[c.id] = false
                is ContinueAction -> subQuestionHidden[c.id] = true
                else -> Unit
            }
        }
        // True only when every tracked value is true or the map is empty; for example {a=true,
        // b=false} gives false, so InvalidAnswerAction is sent.
        val showFooter = subQuestionHidden.values.any { !it }.not()
        questionActionListener?.onAction(if (showFooter) ContinueAction else InvalidAnswerAction())
    }

    private fun createLabel(s: String) = TextView(context).apply {
        text = s
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(spacingX * 3, spacingX, spacingX * 3, 0)
        }
    }

    /**
     * Other types return null, which leaves the hint label blank.
     */
    private fun QuestionType.resolveTypeText(): String? = when (this) {
        QuestionType.SCROLLER, QuestionType.SELECT_BUBBLE -> getString(StringRes.selectHint)
        QuestionType.UNIT, QuestionType.TEXT, QuestionType.DATE -> getString(StringRes.inputHint)
        else -> null
    }

    private fun createFooter() = TextView(context).apply {
        text = getString(StringRes.mandatoryFooter).fromHtml()
        setFont(FontRes.footer)
        setTextColor(getColor(ColorRes.primaryText))
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(spacingX * 3, spacingX * 8, spacingX * 3, 0)
        }
    }

    private fun createDivider() = View(context).apply {
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 8.dpToPx())
        setBackgroundColor(getColor(ColorRes.divider))
    }

    private fun createSubQuestionText(c: SubQuestion) = TextView(context).apply {
        text = if (c.isMandatory) {
            getString(StringRes.mandatoryQuestion).format(c.text).fromHtml()
        } else {
            c.text
        }
        setFont(FontRes.question)
        setTextSize(DimenRes.questionText)
        setLineSpacing(1f, 1f)
        setTextColor(getColor(ColorRes.primaryText))
    }

    /**
     * Hands the same shared array to every child; each view picks out its entries by its own id.
     */
    private fun restoreChildStates(container: ViewGroup, sparseArray: SparseArray<Parcelable>) {
        container.children.forEach { child ->
            child.restoreHierarchyState(sparseArray)
        }
    }

    private fun saveChildStates(container: ViewGroup): SparseArray<Parcelable> {
        return SparseArray<Parcelable>().apply {
            container.children.forEach { child ->
                child.saveHierarchyState(this)
            }
        }
    }

    private fun updateSubQuestionVisibility(qs: List<SubQuestion>, c: SubQuestion, v: List<Answer>?) {
        // The edited sub-question's hint label shows while its answer is empty and hides once it
        // has one.
        if (subQuestionHidden.containsKey(c.id)) {
            val label = findViewWithTag<TextView>(c.id)
            label?.visibility = if (v.isNullOrEmpty()) VISIBLE else INVISIBLE
        }

        // Walks the sub-questions in order up to the edited one and shows the hint on earlier
        // mandatory ones that are still unanswered.
        for (q in qs) {
            val tag = q.id
            // This UNIT check runs before the stop check. A finished mandatory UNIT sub-question,
            // including the edited one, is hidden and skipped without ending the loop.
            if (q.type == QuestionType.UNIT && subQuestionHidden.containsKey(tag) &&
                subQuestionDone[tag] == true
            ) {
                findViewWithTag<TextView>(tag)?.visibility = INVISIBLE
                continue
            }
            if (tag == c.id) {
                break
            }
            if (subQuestionHidden.containsKey(tag)) {
                findViewWithTag<TextView>(tag)?.visibility = if (subQuestionHidden[tag]!!) INVISIBLE else VISIBLE
            }
        }
    }

    // Child states are kept in this view's own saved state instead of being stored by view id.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable {
        // Wraps the parent's state and keeps all children's hierarchy states in one array keyed by
        // their view ids.
        return SavedSparseState(super.onSaveInstanceState()).apply {
            states = saveChildStates(this@MultiQuestionView)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedSparseState) {
            super.onRestoreInstanceState(state.superState)
            // Child states are restored only when the saved array is present.
            state.states?.let { restoreChildStates(this, it) }
        } else {
            // States of any other type go to the parent unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    override fun onResume() {
        super.onResume()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Only children that are question views are resumed; titles, labels, dividers and the
            // footer are skipped.
            if (child is SurveyQuestionView) {
                child.onResume()
            }
        }
    }

}
