/*
 * Keeps a flat list of question items built from a questionnaire event, records answers into it,
 * and drives a survey route that the fragment observes. An answer passes through answerQuestion,
 * which shapes it by question type and sets the bottom bar state. applyResponse then stores it in
 * the item list and in a state flow. Once initPatchChain has run, that flow is debounced into
 * patch requests, and the selections returned by the server are written back into the items.
 * markQnnaireComplete sends a final timestamped patch and switches the route. Most route changes
 * copy surveyId, questionnaire and brandName from the current route, so they do nothing until
 * loadQnnaire has set a first route.
 */
package com.calnovex.questionnaire.core.detail

import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import extensions.getRealDisplayMetrics
import extensions.getVersionCode
import extensions.getVersionName
import app.util.SingleLiveEvent
import app.storage.SessionInfoProvider as StoredInfoProvider
import com.calnovex.models.questionnaire.Meta
import com.calnovex.models.questionnaire.PatchQuestionnaireRequest
import com.calnovex.models.questionnaire.QnnaireEvent
import com.calnovex.models.questionnaire.QuestionType
import com.calnovex.models.questionnaire.QuestionnaireV2
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.models.questionnaire.question.SelectionQuestion
import com.calnovex.models.questionnaire.question.SignatureOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import model.Answer
import model.QuestionItem
import logging.Logger
import questionnaire.QuestionnaireApiService
import questionnaire.mapper.QuestionnaireMapper
import questionnaire.ui.BasicSurveyRoute
import questionnaire.ui.EventSurveyRoute
import questionnaire.ui.SimpleSurvey
import questionnaire.ui.SurveyRoute
import questionnaire.ui.SurveyWithLimit
import questionnaire.ui.SurveyWithSkip
import questionnaire.ui.TaggedSurveyRoute
import java.util.TimeZone
import java.util.UUID

/**
 * The Application context is used only by buildMeta, for display metrics and the app version.
 */
class QnnaireDetailViewModel(
    private val apiService: QuestionnaireApiService,
    private val qnnaireHelper: QuestionnaireMapper,
    private val storedInfoProvider: StoredInfoProvider,
    private val context: Application
) : ViewModel() {
    /**
     * Holds the current route. The IO patch coroutine reads surveyId from it.
     */
    private val _stateLive = MutableLiveData<SurveyRoute>()
    /**
     * Flat item list in which a question is identified by its id together with its parentId.
     * loadQnnaire replaces the whole list, and the patch coroutine reads it on Dispatchers.IO.
     */
    private var indexedQuestions = mutableListOf<QuestionItem>()
    /**
     * Latest recorded answer. It starts as null, which the patch chain skips, and a StateFlow
     * drops a value equal to the one it already holds.
     */
    private val _responseFlow = MutableStateFlow<QuestionResponse<List<Answer>>?>(null)
    private val _loadingTrigger = SingleLiveEvent<Boolean>()
    private var pendingEvent: QnnaireEvent<Any>? = null

    private var chainState: ChainState? = null
    private var contentById: Map<String, QuestionnaireV2>? = null
    private var sourceTag: String? = null
    private var doctorId: String? = null
    /**
     * Set once by initPatchChain so that a second call does not start a second collector.
     */
    private var patchJob: Job? = null
    /**
     * loadQnnaire replaces this field with a new instance, so observers of buttonEvents must
     * subscribe after that call to receive events.
     */
    private var _buttonEvents = MutableLiveData<ButtonClickEvent>()
    private val _bottomBarState = MutableLiveData<QnnaireDetailFragment.NavigationState>()
    val stateLive: LiveData<SurveyRoute> = _stateLive
    val loadingTrigger: SingleLiveEvent<Boolean> get() = _loadingTrigger
    val buttonEvents: MutableLiveData<ButtonClickEvent> get() = _buttonEvents
    val bottomBarState: MutableLiveData<QnnaireDetailFragment.NavigationState> get() = _bottomBarState

    class ChainState
    data class ButtonClickEvent(val type: ButtonType, val isDisabled: Boolean)
    enum class ButtonType { PREVIOUS, NEXT, SUBMIT }


    /**
     * These three lookups match on question id only and ignore parentId, so when an id appears
     * under several parents the first item wins.
     */
    private fun findQuestionType(questionId: String): QuestionType? =
        indexedQuestions.firstOrNull { it.question.id == questionId }?.question?.type

    private fun isFlagged(questionId: String): Boolean =
        indexedQuestions.firstOrNull { it.question.id == questionId }?.question?.hasChoices() == true

    private fun hasSelectedOptions(questionId: String): Boolean =
        indexedQuestions.firstOrNull { it.question.id == questionId }?.childIds.let { it?.isNotEmpty() == true }

    /**
     * Returns null without a network call when no user id is stored. Otherwise it returns whatever
     * patchQuestionnaire returns.
     */
    private suspend fun runPatch(
        questionnaireId: String,
        request: PatchQuestionnaireRequest
    ): QnnaireEvent<Any>? {
        getChainState()
        val doctorId = storedInfoProvider.getUserId() ?: return null
        return apiService.patchQuestionnaire(doctorId, questionnaireId, request)
    }

    /**
     * Uses SurveyWithSkip when the questionnaire has unknown questions, otherwise SurveyWithLimit.
     * It keeps the route's id, questionnaire and brand but drops its tag.
     */
    private fun emitResultState(route: TaggedSurveyRoute) {
        _stateLive.value = if (route.questionnaire.hasUnknownQuestions())
            SurveyWithSkip(route.surveyId, route.questionnaire, route.brandName)
        else
            SurveyWithLimit(route.surveyId, route.questionnaire, route.brandName)
    }

    /**
     * Stores the answer first, then posts the SurveyWithLimit route for binary, choice or
     * branching questions. It pushes to the flow last, which feeds the debounced patch.
     */
    private fun applyResponse(
        response: QuestionResponse<List<Answer>>,
        questionnaireId: String?,
    ) {
        updateResponse(response, questionnaireId)
        val shouldShowError = findQuestionType(response.id) == QuestionType.BINARY
                || isFlagged(response.id)
                || hasSelectedOptions(response.id)
        if (shouldShowError) {
            postErrorState()
        }
        _responseFlow.value = response
    }

    /**
     * An item is matched on both id and parentId. A null or empty answer clears the stored
     * response, so the question counts as unanswered.
     */
    private fun updateResponse(response: QuestionResponse<List<Answer>>, questionnaireId: String?) {
        val index = indexedQuestions.indexOfFirst {
            it.question.id == response.id && it.parentId == questionnaireId
        }
        if (index != -1) {
            if (response.answer.isNullOrEmpty())
                indexedQuestions[index].response = null
            else
                indexedQuestions[index].response = response

            // Each child item receives a copy of the response under its own id, holding only its
            // own options whose ids appear in the answer. For example, an answer with ids a and c
            // gives a child with options a, b and c the answer [a, c].
            indexedQuestions[index].childIds.forEach { id ->
                val childIndex = indexedQuestions.indexOfFirst { it.question.id == id }
                if (childIndex == -1) return@forEach
                val selectionOptions = (indexedQuestions[childIndex].question as? SelectionQuestion)?.options
                    ?.filter {
                        response.answer?.firstOrNull { answer -> answer.id == it.id } != null
                    }
                indexedQuestions[childIndex].response =
                    response.copy(answer = selectionOptions.orEmpty(), id = id)

            }
        } else {
            Logger.warn("Received response for a question which does not exists")
        }
    }

    /**
     * Finds the content for the event's typeSuffix, or does nothing if it is missing.
     */
    private fun applyPatchEvent(event: QnnaireEvent<Any>) {
        val currentContent = contentById?.get(event.typeSuffix)?.question ?: return
        // Only sub-questionnaire and choice questions carry nested events. Each nested event
        // selects, by its id, every item under that question whose subtype equals the nested type
        // after its first ':'. For example, "form:intake" matches subtype "intake", and a type
        // with no ':' is compared whole.
        currentContent.filter {
            it.type == QuestionType.SUB_QUESTIONNAIRE || it.hasChoices()
        }.forEach forEachContent@{ question ->
            val questionAnswers = event.question?.firstOrNull { it.id == question.id } ?: return@forEachContent
            questionAnswers.questionnaire?.forEach { subEvent ->
                indexedQuestions
                    .filter {
                        it.parentId == question.id && it.subtype == subEvent.type.substringAfter(':')
                    }
                    .forEach { indexedQuestion ->
                        indexedQuestion.setSelection(subEvent.id)
                    }
            }
        }
    }

    /**
     * Maps each incoming option to the question's option with the same value so that known ids are
     * kept. An unknown value gets a new random UUID id, and a null list gives an empty list. For
     * example, values [x, new] with existing x:1 give [x:1, new:<uuid>].
     */
    private fun reconcileOptions(
        options: List<SelectionOptionV2>?,
        question: SelectionQuestion
    ): List<SelectionOptionV2> =
        options?.map { option ->
            question.options.firstOrNull { it.value == option.value }
                ?: SelectionOptionV2(UUID.randomUUID().toString(), option.value)
        } ?: emptyList()

    /**
     * A "CLEARED" or empty signature becomes an empty answer, which updateResponse stores as no
     * response.
     */
    private fun buildSignatureResponse(option: SignatureOption): List<Answer> {
        if (option.value == "CLEARED" || option.value.isNullOrEmpty()) return emptyList()
        val meta = buildMeta(option.serverTime)
        // Otherwise it returns one signature with a fresh id and device metadata, stamped with the
        // given server time.
        return listOf(
            SignatureOption(
                UUID.randomUUID().toString(),
                option.serverTime,
                meta,
                option.value,
                null,
                option.text
            )
        )
    }

    /**
     * removeUnselectedOptions runs again after skipped questions are removed, so the list is
     * filtered twice. It defaults to the current item list.
     */
    fun processIndexedQuestions(
        indexedQuestions: List<QuestionItem> = this.indexedQuestions
    ): List<QuestionItem> {
        return qnnaireHelper
            .removeUnselectedOptions(indexedQuestions)
            .let(qnnaireHelper::removeSkippedQuestions)
            .let(qnnaireHelper::removeUnselectedOptions)
    }

    /**
     * screenSize is built as width x height in pixels, for example "1080x2400". The version reads
     * "name (code)" and becomes "null (null)" if applicationContext is not an Application. A
     * missing email is sent as an empty string.
     */
    private fun buildMeta(serverTime: Long?): Meta {
        val displaySize = context.getRealDisplayMetrics()
        val deviceDpi = "${displaySize.widthPixels}x${displaySize.heightPixels}"
        val applicationContext = context.applicationContext as? Application
        val versionName = "${applicationContext?.getVersionName()} (${applicationContext?.getVersionCode()})"
        return Meta(
            screenSize = deviceDpi,
            deviceModel = Build.MODEL,
            deviceBrand = Build.BRAND,
            deviceTimezone = TimeZone.getDefault().displayName,
            deviceTime = System.currentTimeMillis(),
            serverTime = serverTime,
            appVersion = versionName,
            fcmToken = storedInfoProvider.getFirebaseToken(),
            platform = "Android",
            os = "Android ${Build.VERSION.SDK_INT}",
            email = storedInfoProvider.getUserEmail() ?: "",
            phone = storedInfoProvider.getPhone()
        )
    }

    /**
     * Only a SimpleSurvey route is changed, back to BasicSurveyRoute. Any other route is left as
     * it is.
     */
    fun resetErrorState() {
        val currentResponse = _stateLive.value
        if (currentResponse != null && currentResponse is SimpleSurvey) {
            _stateLive.value = BasicSurveyRoute(
                surveyId = currentResponse.surveyId,
                currentQnnaire = currentResponse.questionnaire,
                brandName = currentResponse.brandName
            )
        }
    }

    /**
     * Returns null when no item matches both ids or when the item has no response.
     */
    fun getResponseItems(questionId: String, parentQuestionId: String): List<Answer>? {
        return indexedQuestions
            .firstOrNull { it.question.id == questionId && it.parentId == parentQuestionId }
            ?.response
            ?.answer
    }

    /**
     * Content and tag are stored before the lookup, so they change even when the main
     * questionnaire is missing. In that case the items and the route are left as they were.
     */
    fun loadQnnaire(
        event: QnnaireEvent<Any>,
        content: Map<String, QuestionnaireV2>,
        brandName: String,
        tag: String?,
        maxQuestionsAnswered: Int?
    ) {
        contentById = content
        sourceTag = tag
        doctorId = event.doctor?.name

        // True only for a non-null, non-zero limit. For example, null or 0 gives
        // TaggedSurveyRoute, and 5 gives SurveyWithSkip or SurveyWithLimit depending on unknown
        // questions.
        val hasIntro = (maxQuestionsAnswered != null) && maxQuestionsAnswered != 0
        val mainQnnaire = content[event.typeSuffix]

        if (mainQnnaire != null) {
            indexedQuestions = qnnaireHelper.toQuestions(event, content).toMutableList()
            _stateLive.value = when {
                !hasIntro -> TaggedSurveyRoute(event.id, mainQnnaire, brandName, tag)
                mainQnnaire.hasUnknownQuestions() -> SurveyWithSkip(event.id, mainQnnaire, brandName, hasIntro, maxQuestionsAnswered)
                else -> SurveyWithLimit(event.id, mainQnnaire, brandName, hasIntro, maxQuestionsAnswered)
            }
        } else {
            Logger.warn("Content not found for primary/parent/original questionnaire, should not happen")
        }

        _buttonEvents = MutableLiveData()
    }

    // Debounces answer changes and patches the questionnaire with the cleaned-up responses.
    fun initPatchChain() {
        // Only the first call starts a collector, which lasts for as long as viewModelScope does.
        if (patchJob != null) return
        val scope = viewModelScope
        val job = scope.launch(Dispatchers.IO) {
            // Rapid answers within 200 ms produce a single patch for the last one, and mapLatest
            // cancels a patch still running when a newer answer arrives.
            _responseFlow.debounce(200).mapLatest {
                // Patches are skipped while there is no route.
                val state = _stateLive.value?.surveyId ?: return@mapLatest
                val qResponse = it ?: return@mapLatest
                try {
                    Logger.tag("VP2").debug("Executing Patch for ${qResponse.id}, " +
                        "VM Object ${this@QnnaireDetailViewModel}")
                    // Unlike processIndexedQuestions, this merges branches between the two filters
                    // and runs removeUnselectedOptions only once.
                    val cleared = qnnaireHelper
                        .removeUnselectedOptions(indexedQuestions)
                        .let(qnnaireHelper::mergeBranches)
                        .let(qnnaireHelper::removeSkippedQuestions)

                    val request = PatchQuestionnaireRequest(cleared.mapNotNull { it.response })
                    val event = runPatch(state, request)
                    Logger.debug("Executed Patch for ${qResponse.id}")
                    if (event != null) {
                        applyPatchEvent(event)
                    } else {
                        Logger.warn("Null event something went wrong")
                    }
                } catch (ex: Exception) {
                    Logger.errorWithMessage(ex, "Error patching questionnaire response")
                }
            }.catch {
                Logger.error(it)
            }.collect {
                //no op
            }
        }
        patchJob = job
    }

    /**
     * The stored user id takes priority over the argument. The argument only lets the call pass
     * the guard, because runPatch sends with the stored id.
     */
    fun markQnnaireComplete(doctorId: String?) {
        val state = _stateLive.value
        val docId = storedInfoProvider.getUserId() ?: doctorId
        if (state == null || docId.isNullOrEmpty()) {
            Logger.warn("Null state should not happen at this stage")
            return
        }
        viewModelScope.launch {
            try {
                // Branches are merged before the full filter pipeline, and the current time is
                // passed as a second request argument that the debounced patches never set.
                val cleared = processIndexedQuestions(
                    qnnaireHelper.mergeBranches(indexedQuestions)
                )
                val request = PatchQuestionnaireRequest(
                    cleared.mapNotNull { it.response },
                    System.currentTimeMillis()
                )
                runPatch(state.surveyId, request) ?: return@launch
                // The route switches only once runPatch returns an event; with no stored user id
                // nothing is sent and the route stays.
                _stateLive.value = SimpleSurvey(
                    surveyId = state.surveyId,
                    currentQnnaire = state.questionnaire,
                    brandName = state.brandName
                )
            } catch (ex: Exception) {
                Logger.error(ex)
            }
        }
    }

    fun triggerLoading() {
        _loadingTrigger.call()
    }

    fun emitNext(disabled: Boolean) {
        _buttonEvents.value = ButtonClickEvent(ButtonType.NEXT, isDisabled = disabled)
    }

    fun emitPrevious() {
        _buttonEvents.value = ButtonClickEvent(ButtonType.PREVIOUS, isDisabled = false)
    }

    /**
     * Nothing happens when no item matches both ids or when responses is null.
     */
    fun answerQuestion(
        questionId: String,
        questionnaireId: String?,
        responses: List<Answer>?
    ) {
        val currentQuestion = indexedQuestions
            .firstOrNull { it.question.id == questionId && it.parentId == questionnaireId }
            ?.question
        if (currentQuestion != null && responses != null) {
            val responseList: List<Answer> = when (currentQuestion.type) {
                QuestionType.SIGN_DOCUMENT -> buildSignatureResponse(responses.firstOrNull() as SignatureOption)
                QuestionType.SELECT_LONG_TEXT_BUBBLE -> when (currentQuestion) {
                    is SelectionQuestion -> reconcileOptions(responses.filterIsInstance<SelectionOptionV2>(), currentQuestion)
                    else -> {
                        Logger.warn("Wrong question type")
                        responses
                    }
                }
                else -> responses
            }

            // True when a mandatory question ended up with no answer. That limits swiping to LEFT,
            // otherwise ALL is allowed, and MULTI_QUESTION leaves the bar untouched.
            val isNextEnabled = currentQuestion.isMandatory
                            && responseList.isNullOrEmpty()
            if (currentQuestion.type != QuestionType.MULTI_QUESTION) {
                if (isNextEnabled) {
                    _bottomBarState.value = QnnaireDetailFragment.NavigationState(
                        false, QnnaireDetailFragment.SwipeDirection.LEFT
                    )
                } else {
                    _bottomBarState.value = QnnaireDetailFragment.NavigationState(
                        false, QnnaireDetailFragment.SwipeDirection.ALL
                    )
                }
            }
            // Every response recorded here is tagged with version 2.
            applyResponse(
                response = QuestionResponse(
                    id = questionId,
                    answer = responseList,
                    version = 2
                ),
                questionnaireId = questionnaireId
            )
        }
    }

    /**
     * A tagged route is re-emitted as a limit or skip route, and a skip route is turned into a
     * limit route.
     */
    fun refreshState() {
        val value = _stateLive.value
        if (value is TaggedSurveyRoute) emitResultState(value)
        else if (value is SurveyWithSkip) postErrorState()
    }

    fun emitSubmit(disabled: Boolean) {
        _buttonEvents.value = ButtonClickEvent(ButtonType.SUBMIT, isDisabled = disabled)
    }

    /**
     * Only the first event is shown, and position is the number of events, for example 3 for three
     * events.
     */
    fun updateWithEvents(
        events: List<QnnaireEvent<Any>>,
        qnnaireContent: Map<String, QuestionnaireV2>?
    ) {
        val event = events.firstOrNull()
        if (event == null || qnnaireContent == null) return
        val currentState = _stateLive.value ?: return
        _stateLive.value = EventSurveyRoute(
            surveyId = currentState.surveyId,
            currentQnnaire = currentState.questionnaire,
            brandName = currentState.brandName,
            event = event,
            allContent = qnnaireContent,
            position = events.size
        )
    }

    /**
     * Re-applies the stored source tag unless the route is already tagged.
     */
    fun showPendingState() {
        _stateLive.value?.let { state ->
            if (state !is TaggedSurveyRoute) {
                _stateLive.value = TaggedSurveyRoute(
                    surveyId = state.surveyId,
                    currentQnnaire = state.questionnaire,
                    brandName = state.brandName,
                    extraTag = sourceTag
                )
            }
        }
    }

    /**
     * Reads the current route now but applies the new one through postValue, so it takes effect
     * later and can be called off the main thread. The intro is disabled and no answer limit is
     * set.
     */
    fun postErrorState() {
        _stateLive.value?.let { state ->
            _stateLive.postValue(
                SurveyWithLimit(
                    surveyId = state.surveyId,
                    currentQnnaire = state.questionnaire,
                    brandName = state.brandName,
                    skipIntro = false,
                    maxAnswers = null
                )
            )
        }
    }

    fun setPendingEvent(event: QnnaireEvent<Any>?) {
        pendingEvent = event
    }

    fun getPendingEvent(): QnnaireEvent<Any>? = pendingEvent

    fun getSourceTag(): String? = sourceTag

    fun getChainState(): ChainState? = chainState

    fun getDoctorId(): String? = doctorId

    /**
     * Turns any current route into BasicSurveyRoute and drops its tag and limits.
     */
    fun resetToIdle() {
        _stateLive.value?.let { state ->
            _stateLive.value = BasicSurveyRoute(
                state.surveyId, state.questionnaire, state.brandName
            )
        }
    }
}
