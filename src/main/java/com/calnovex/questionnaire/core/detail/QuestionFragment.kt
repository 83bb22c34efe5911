/*
 * Builds a page from arguments that hold only a question id, a response key and a brand name.
 * onCreateView looks the entry up again in the shared view model's indexed questions, adds its
 * texts and asks the factory for the answer view. Answer changes from that view, and clear or
 * select actions, flow through answer into the view model. Continue and invalid actions set the
 * view model's bottom bar state. Activity results, resume and pause are passed on to the answer
 * view when it implements QuestionView.
 */
package com.calnovex.questionnaire.core.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.storage.SessionInfoProvider
import com.calnovex.models.questionnaire.question.SelectionQuestion
import model.QuestionItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import questionnaire.mapper.ClearAnswerAction
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.LaunchIntentAction
import questionnaire.mapper.NavigateWithAnimation
import questionnaire.mapper.QuestionAction
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener
import questionnaire.mapper.SelectOptionAction
import questionnaire.ui.QuestionViewFactory

/**
 * One page of the questionnaire: the question's title and text, and the view of the question, built
 * by QuestionViewFactory with the answer given so far. Answers go to the shared
 * QnnaireDetailViewModel, which saves them; the question's actions steer the page buttons.
 */
class QuestionFragment : Fragment(), QuestionActionListener {
    /**
     * Obtained from the host activity's scope, so every page and the pager read and write one
     * instance.
     */
    private val viewModel: QnnaireDetailViewModel by sharedViewModel()
    private val sessionInfo: SessionInfoProvider by inject()
    /**
     * Kept for forwarding activity results and lifecycle calls; stays null when no question
     * matches or the factory returns null.
     */
    private var questionView: View? = null
    /**
     * Set only after a match in onCreateView. While it is null, answer drops everything, including
     * clears and slider picks.
     */
    private var item: QuestionItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val args = requireArguments()
        val questionId = args.getString(KEY_QUESTION_ID)
        val responseKey = args.getString(KEY_RESPONSE_KEY)
        // Both keys must equal the arguments, and Kotlin equality lets a null key match only a
        // null. With no match the page is returned empty.
        val item = viewModel.processIndexedQuestions()
            .firstOrNull { it.question.id == questionId && it.responseKey == responseKey } ?: return page
        this.item = item
        // The question's title, then its text, above the view that takes the answer.
        listOfNotNull(item.question.title, item.question.text).forEach {
            // Texts are sized 18 sp. An empty but non-null title still gets its own blank text
            // view.
            page.addView(TextView(requireContext()).apply { text = it; textSize = 18f })
        }
        // The view is built from the item's current response, so a recreated page shows the latest
        // answer held by the view model. This fragment receives the view's actions, and its answer
        // changes go to answer, with a null collection passed on as null.
        questionView = QuestionViewFactory().createView(
            item.question,
            item.response,
            this,
            args.getString(KEY_BRAND_NAME).orEmpty(),
            requireContext(),
            sessionInfo.getUserId(),
            sessionInfo.getUserEmail()
        )?.also { view ->
            (view as? QuestionView)?.responseChangeListener = ResponseChangeListener { answers ->
                answer(answers?.toList())
            }
            // Added only when the factory returns a view.
            page.addView(view)
        }
        return page
    }

    private fun answer(answers: List<model.Answer>?) {
        val item = item ?: return
        // A null list comes from the view's listener; an empty one comes from ClearAnswerAction.
        viewModel.answerQuestion(item.question.id, item.responseKey, answers)
    }

    override fun onAction(action: QuestionAction) {
        // ContinueAction clears the error and allows every swipe direction. InvalidAnswerAction
        // shows the error as the action asks and limits swiping to LEFT. Both launch actions start
        // for a result, so the outcome comes back through onActivityResult.
        when (action) {
            is ContinueAction -> viewModel.bottomBarState.value =
                QnnaireDetailFragment.NavigationState(false, QnnaireDetailFragment.SwipeDirection.ALL)
            is InvalidAnswerAction -> viewModel.bottomBarState.value =
                QnnaireDetailFragment.NavigationState(action.showError, QnnaireDetailFragment.SwipeDirection.LEFT)
            is ClearAnswerAction -> answer(emptyList())
            is SelectOptionAction -> {
                // A slider reports the index of the chosen step: the option of that value is the answer.
                (item?.question as? SelectionQuestion)?.options?.firstOrNull { it.value == "${action.progress}" }
                    ?.let { answer(listOf(it)) }
                // Runs even when no option matched. For example, progress 3 with no option valued
                // 3 records no answer but still moves on when moveNext is set.
                if (action.moveNext) viewModel.emitNext(false)
            }
            is LaunchIntentAction -> startActivityForResult(action.intent, action.requestCode)
            is NavigateWithAnimation -> startActivityForResult(action.intent, action.requestCode)
            else -> Unit
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The answer view gets the result only if it exists and implements QuestionView; otherwise
        // the result is dropped.
        super.onActivityResult(requestCode, resultCode, data)
        (questionView as? QuestionView)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        // Resume reaches the answer view only while it exists and implements QuestionView.
        super.onResume()
        (questionView as? QuestionView)?.onResume()
    }

    override fun onPause() {
        // Pause reaches the answer view only under the same condition as resume.
        super.onPause()
        (questionView as? QuestionView)?.onPause()
    }

    companion object {
        private const val KEY_QUESTION_ID = "question_id"
        private const val KEY_RESPONSE_KEY = "response_key"
        private const val KEY_BRAND_NAME = "brand_name"

        /** The page finds its question again in the view model by these keys. */
        fun newInstance(question: QuestionItem, brandName: String) = QuestionFragment().apply {
            // Only the keys travel in the arguments, not the item itself, so the page always
            // rebuilds from the view model's current list.
            arguments = Bundle().apply {
                putString(KEY_QUESTION_ID, question.question.id)
                putString(KEY_RESPONSE_KEY, question.responseKey)
                putString(KEY_BRAND_NAME, brandName)
            }
        }
    }
}
