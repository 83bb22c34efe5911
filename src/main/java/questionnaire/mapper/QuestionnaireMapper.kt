/*
 * Builds the paged question list from a questionnaire event and its content map, then trims it and
 * folds it back for saving. toQuestions flattens the list: each top-level question comes first,
 * followed by the questions of every sub-questionnaire or option branch it points to, and saved
 * answers are matched by question id. removeUnselectedOptions and removeSkippedQuestions each
 * return a filtered copy of such a list. mergeBranches regroups the nested items' responses into
 * sub-questionnaire events on their parent's response. Loosely parsed answers become typed ones in
 * convertResponse through the injected Moshi, which is the only state the class holds.
 */
package questionnaire.mapper

import app.questionnaire.getChildQuestionIds
import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionType
import com.calnovex.models.questionnaire.QuestionnaireV2
import com.calnovex.models.questionnaire.SubQnnaireEvent
import com.calnovex.models.questionnaire.question.BinaryOption
import com.calnovex.models.questionnaire.question.DateOption
import com.calnovex.models.questionnaire.question.ImageSelectionOption
import com.calnovex.models.questionnaire.question.ImageUploadOption
import com.calnovex.models.questionnaire.question.QuestionFlowType
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.models.questionnaire.question.SelectionQuestion
import com.calnovex.models.questionnaire.question.SignatureOption
import com.calnovex.models.questionnaire.question.SubQnnaireQuestion
import com.calnovex.models.questionnaire.question.TextOption
import com.calnovex.models.questionnaire.question.UnitOption
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import logging.Logger
import model.Answer
import model.QuestionItem
import java.lang.reflect.Type

/**
 * Turns a questionnaire event and its content into the flat list of question items the screens
 * page through (sub-questionnaires and option branches follow their question), and back into the
 * nested answers the server stores.
 */
class QuestionnaireMapper(private val moshi: Moshi) {

    /**
     * Items come out in paging order: a top-level question, then the questions of each content id
     * that branchContentIds gives for it. Every branch is listed whether or not its option was
     * picked, and removeUnselectedOptions prunes them later. Sub-items get the index "$index.$n",
     * so the second question of the first question's branch is "1.2".
     */
    fun toQuestions(event: QnnaireEvent<Any>, content: Map<String, QuestionnaireV2>): List<QuestionItem> {
        // With no type suffix there is no content id to look up, so the result is empty. A content
        // id missing from content also gives no questions.
        val contentId = event.typeSuffix ?: return emptyList()
        val questions = content[contentId]?.question.orEmpty()
        val responses = event.question.orEmpty()
        val items = mutableListOf<QuestionItem>()
        questions.forEachIndexed { position, question ->
            val index = "${position + 1}"
            // Saved answers are matched by question id. With duplicate ids only the first response
            // is used, and a question with no saved answer gets a null response.
            val response = responses.firstOrNull { it.id == question.id }
            items += QuestionItem(
                index = index,
                response = convert(response, question.type),
                question = question,
                parentQuestionId = contentId,
                childContentId = contentId,
                dependentQuestionIds = questions.getChildQuestionIds(question.id),
                event = event
            )
            // Only SubQnnaireQuestion and SelectionQuestion yield branch content ids, so BRANCHED
            // ends up only on the branches of selection questions.
            val flowType = if (question is SubQnnaireQuestion) QuestionFlowType.SUB else QuestionFlowType.BRANCHED
            // The sub event is the response's questionnaire entry whose type, after its first
            // colon (or the whole type when there is none), equals the content id. mergeBranches
            // writes types as "questionnaire:<contentId>", so its output matches here. Without a
            // match, sub-questions get null responses and a null subQnnaireEventId.
            branchContentIds(question).forEach { childContentId ->
                val subEvent = response?.questionnaire?.firstOrNull { it.type.substringAfter(':') == childContentId }
                val subQuestions = content[childContentId]?.question.orEmpty()
                subQuestions.forEachIndexed { subPosition, subQuestion ->
                    items += QuestionItem(
                        index = "$index.${subPosition + 1}",
                        response = convert(subEvent?.question?.firstOrNull { it.id == subQuestion.id }, subQuestion.type),
                        question = subQuestion,
                        parentType = flowType,
                        parentQuestionId = question.id,
                        childContentId = childContentId,
                        subQnnaireEventId = subEvent?.id,
                        dependentQuestionIds = subQuestions.getChildQuestionIds(subQuestion.id),
                        event = event
                    )
                }
            }
        }
        return items
    }

    /** Drops the items of option branches whose option is not among their question's answers. */
    fun removeUnselectedOptions(items: List<QuestionItem>): List<QuestionItem> = items.filter { item ->
        item.parentType != QuestionFlowType.BRANCHED ||
            selectedOptionIds(items, item.parentQuestionId, item.childContentId).isNotEmpty()
    }

    /**
     * Drops the questions a binary answer skips (its skipNext following questions of the same
     * list), follow-up questions whose referenced question has no answer, and the items nested
     * under a dropped question.
     */
    fun removeSkippedQuestions(items: List<QuestionItem>): List<QuestionItem> {
        // kept is also the record of what has survived so far, and later checks read it. Items
        // must therefore arrive with parents first, as toQuestions orders them.
        val kept = mutableListOf<QuestionItem>()
        // Pending skips are counted per parentQuestionId: top-level items share the content id as
        // their key, and branch items use their parent question's id. Example: a skipNext of 2 on
        // question 1 drops questions 2 and 3, and through the parent check their branch items too,
        // while question 1's own branch items, counted under another key, stay.
        val skips = mutableMapOf<String, Int>()
        items.forEach { item ->
            val left = skips[item.parentQuestionId] ?: 0
            // A skipped item uses up one count and is not checked further, so its own skipNext is
            // never applied.
            if (left > 0) {
                skips[item.parentQuestionId] = left - 1
                return@forEach
            }
            // A nested item survives only if its parent question was kept earlier, which drops the
            // branch items of skipped or dropped questions.
            if (item.parentType != QuestionFlowType.ORIGINAL && kept.none { it.question.id == item.parentQuestionId }) return@forEach
            val refQuestion = (item.question as? SelectionQuestion)?.refQuestion
            // Only earlier kept items are searched. A follow-up is dropped when its referenced
            // question comes later, was dropped, or has a null or empty answer.
            if (!refQuestion.isNullOrEmpty() &&
                kept.firstOrNull { it.question.id == refQuestion }?.response?.answer.isNullOrEmpty()
            ) return@forEach
            kept += item
            // Only the first BinaryOption among the answers sets the count. A missing or
            // non-positive skipNext sets none.
            val skipNext = item.response?.answer?.filterIsInstance<BinaryOption>()?.firstOrNull()?.skipNext ?: 0
            if (skipNext > 0) skips[item.parentQuestionId] = skipNext
        }
        return kept
    }

    /**
     * Folds the answers of sub-questionnaire and branch items into their question's response, one
     * sub-questionnaire event per content id, and leaves only the top-level items.
     */
    fun mergeBranches(items: List<QuestionItem>): List<QuestionItem> {
        // Nested items are grouped by the question they hang under. Top-level (ORIGINAL) items are
        // the only ones left in the result.
        val nested = items.filter { it.parentType != QuestionFlowType.ORIGINAL }.groupBy { it.parentQuestionId }
        return items.filter { it.parentType == QuestionFlowType.ORIGINAL }.map { item ->
            val children = nested[item.question.id] ?: return@map item
            // Builds one SubQnnaireEvent per content id, in first-seen order. Each holds the
            // nested items' non-null responses, the type "questionnaire:<contentId>" that
            // toQuestions reads back, the first known subQnnaireEventId (null for a new one), and
            // the first answered option leading to that content, or null for a sub-questionnaire.
            val subEvents = children.groupBy { it.childContentId }.map { (contentId, subItems) ->
                SubQnnaireEvent(
                    subItems.mapNotNull { it.response },
                    "questionnaire:$contentId",
                    subItems.firstNotNullOfOrNull { it.subQnnaireEventId },
                    selectedOptionIds(items, item.question.id, contentId).firstOrNull()
                )
            }
            // A question with nested items but no response gets an empty one to carry them. Any
            // questionnaire list it already had is replaced, not merged.
            val response = item.response ?: QuestionResponse(emptyList(), item.question.id, 2)
            item.copy(response = response.copy(questionnaire = subEvents))
        }
    }

    /**
     * Reads loosely parsed answers (JSON maps) as the answer type of the question type. Answers
     * that are typed already are kept; ones that cannot be read give the fallback.
     */
    fun convertResponse(
        response: QuestionResponse<List<Answer>>,
        type: QuestionType?,
        fallback: List<Answer>?
    ): QuestionResponse<List<Answer>> {
        // A null answer list is returned as it is. An all-Answer list, including an empty one,
        // needs no parsing.
        val raw: List<*> = response.answer ?: return response
        if (raw.all { it is Answer }) return response
        // Moshi reads the raw JSON values as a list of the type answerType picks. Any parse error
        // is logged and treated as no result.
        val answer = try {
            moshi.adapter<List<Answer>>(Types.newParameterizedType(List::class.java, answerType(type)))
                .fromJsonValue(raw)
        } catch (e: Exception) {
            Logger.warn(e, "Could not read the answers of ${response.id}")
            null
        }
        // An unreadable answer becomes the fallback, or an empty list when the fallback is null
        // too.
        return response.copy(answer = answer ?: fallback ?: emptyList())
    }

    /**
     * The cast is not checked at run time, so map elements reach convertResponse, whose Answer
     * check decides whether to parse. With a null fallback, unreadable answers become an empty
     * list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun convert(response: QuestionResponse<Any>?, type: QuestionType): QuestionResponse<List<Answer>>? =
        response?.let { convertResponse(it as QuestionResponse<List<Answer>>, type, null) }

    /**
     * distinct keeps a content that several options share from listing its questions more than
     * once.
     */
    private fun branchContentIds(question: model.Question): List<String> = when (question) {
        is SubQnnaireQuestion -> listOf(question.contentId)
        is SelectionQuestion -> question.questionnaires.distinct()
        else -> emptyList()
    }

    /**
     * Returns the ids of the parent's answers that are options leading to contentId, in answer
     * order. Example: with options A→c1 and B→c2 and the answer [B], c2 gives [B] and c1 gives [].
     * A missing parent or a parent that is not a SelectionQuestion gives an empty list.
     */
    private fun selectedOptionIds(items: List<QuestionItem>, questionId: String, contentId: String): List<String> {
        val parent = items.firstOrNull { it.question.id == questionId } ?: return emptyList()
        val options = (parent.question as? SelectionQuestion)?.options.orEmpty()
            .filter { it.questionnaire == contentId }.map { it.id }
        return parent.response?.answer.orEmpty().map { it.id }.filter { it in options }
    }

    /**
     * Any type not listed, null included, is read as SelectionOptionV2.
     */
    private fun answerType(type: QuestionType?): Type = when (type) {
        QuestionType.BINARY -> BinaryOption::class.java
        QuestionType.DATE -> DateOption::class.java
        QuestionType.TEXT -> TextOption::class.java
        QuestionType.UNIT -> UnitOption::class.java
        QuestionType.IMAGE_UPLOAD -> ImageUploadOption::class.java
        QuestionType.SIGN_DOCUMENT -> SignatureOption::class.java
        QuestionType.SELECT_SMALL_IMAGE, QuestionType.SELECT_LARGE_IMAGE -> ImageSelectionOption::class.java
        // Multi-question answers are nested responses, so each element is parsed as a
        // QuestionResponse<Any>.
        QuestionType.MULTI_QUESTION -> Types.newParameterizedType(QuestionResponse::class.java, Any::class.java)
        else -> SelectionOptionV2::class.java
    }
}
