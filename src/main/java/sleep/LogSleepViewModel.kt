/*
 * Holds the sleep-logging screen's state in one LiveData that moves from a draft to LoadingState
 * to ResponseReceivedState. loadFromJson seeds the draft: a blank one with default times, a copy
 * of an existing vital for editing, or only that vital's start and end times for a new entry. The
 * setters change the draft, and save sends it. In viewModelScope, save either adds a new vital or
 * patches an existing one by its key. It posts the response on success and the unchanged draft on
 * any exception. The setters and save only act while a draft is current, so loadFromJson must run
 * first.
 */
package sleep

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.PatientApi
import calendar.WeekDates
import com.calnovex.patient.models.vitals.HabitType
import com.calnovex.patient.models.vitals.PatchSleepRequest
import com.calnovex.patient.models.vitals.SleepDetailSlot
import com.calnovex.patient.models.vitals.SleepVital
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import logging.Logger
import java.util.Calendar

class LogSleepViewModel(
    private val apiService: PatientApi,
    private val dateUtils: WeekDates,
    private val moshi: Moshi,
) : ViewModel() {
    val state = MutableLiveData<SleepViewState>()

    /**
     * Blank draft: the window defaults to last night, and with no quality, detail or id, saving
     * adds a new vital.
     */
    private fun createDraft() = SleepDraftState(
        isEditMode = false,
        time = dateUtils.millisOrNow(),
        startTime = defaultBedtime(),
        endTime = defaultWakeTime(),
        quality = null,
        sleepDetail = mutableMapOf(),
        tags = null,
        vitalEventId = null,
    )

    /**
     * Yesterday at 22:00:00.000. With defaultWakeTime, today at 06:00, the default window normally
     * spans eight hours, for example 22:00 on the 4th to 06:00 on the 5th.
     */
    private fun defaultBedtime() = dateUtils.newCalendar().run {
        add(Calendar.DAY_OF_MONTH, -1)
        set(Calendar.HOUR_OF_DAY, 22)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)

        timeInMillis
    }

    private fun defaultWakeTime() = dateUtils.newCalendar().run {
        set(Calendar.HOUR_OF_DAY, 6)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)

        timeInMillis
    }

    /**
     * Keeps the day of now and sets hour and minute with seconds zeroed. Milliseconds are left as
     * in now, so 7, 30 applied to 14:05:12.250 gives 07:30:00.250.
     */
    fun withTime(hour: Int, minute: Int, now: Long) = dateUtils.newCalendar().run {
        timeInMillis = now
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)

        timeInMillis
    }

    /**
     * Converts hours to milliseconds and truncates toward zero: 1.5 hours removes 5,400,000 ms, so
     * 06:00 becomes 04:30.
     */
    fun minusHours(
        timeInMillis: Long,
        hours: Float
    ) = timeInMillis - (hours * 3600 * 1000).toLong()

    /**
     * Null or empty JSON, a null parse result and malformed JSON all fall back to createDraft.
     */
    fun loadFromJson(json: String?, editMode: Boolean) {
        if (!json.isNullOrEmpty()) {
            try {
                val vital = moshi.adapter(SleepVital::class.java).fromJson(json)

                state.value = if (vital != null) {
                    // Edit mode copies the stored vital and keeps its key as vitalEventId, which
                    // handleEdit needs to patch it.
                    if (editMode) {
                        SleepDraftState(
                            isEditMode = true,
                            time = if (vital.isDetailOnly) vital.timestamp else vital.timestamp,
                            startTime = vital.startTime,
                            endTime = vital.endTime,
                            quality = vital.sleepQuality,
                            sleepDetail = vital.detail?.toMutableMap(),
                            tags = null,
                            vitalEventId = vital.key
                        )
                    } else {
                        // Otherwise only the sleep window is reused and there is no id, so saving
                        // adds a new vital instead of changing this one.
                        SleepDraftState(
                            isEditMode = false,
                            time = dateUtils.millisOrNow(),
                            startTime = vital.startTime,
                            endTime = vital.endTime,
                            quality = null,
                            sleepDetail = mutableMapOf(),
                            tags = null,
                            vitalEventId = null,
                        )
                    }
                } else {
                    createDraft()
                }
            } catch (e: JsonDataException) {
                state.value = createDraft()
                Logger.error(e, "Exception while trying to deserialize Sleep")
            } catch (e: JsonEncodingException) {
                state.value = createDraft()
                Logger.error(e, "Exception while trying to deserialize Sleep")
            }
        } else {
            state.value = createDraft()
        }
    }

    /**
     * Routes the current draft to a patch or an add by its isEditMode flag. Both paths first
     * replace state with LoadingState, so a second save while a request is running finds no draft
     * and only logs a warning.
     */
    fun save(userId: String) {
        val draft = (state.value as? SleepDraftState)

        if (draft != null) {
            if (draft.isEditMode) {
                handleEdit(draft, userId)
            } else {
                handleSave(draft, userId)
            }
        } else {
            Logger.warn("Not in draft state")
        }
    }

    /**
     * Changes the draft object in place without setting state again, so observers are not
     * notified. The values are read when save builds the request.
     */
    fun setTimes(startTime: Long, endTime: Long) {
        val draft = (state.value as? SleepDraftState)

        if (draft != null) {
            draft.startTime = startTime
            draft.endTime = endTime
        } else {
            Logger.warn("Not in draft state")
        }
    }

    /**
     * Sets the draft's time, the field loaded from a vital's timestamp, not endTime.
     */
    fun setSleepEnd(time: Long) {
        (state.value as? SleepDraftState)?.let { it.time = time } ?: Logger.warn("Not in draft state")
    }

    fun setSleepQuality(quality: Int) {
        (state.value as? SleepDraftState)?.let { it.quality = quality }
            ?: Logger.warn("Not in draft state")
    }

    /**
     * Replaces the slot list for one habit type. Unlike the other setters, it assigns a copy of
     * the draft to state, so observers see the change. A null detail map is replaced by a new one;
     * otherwise the existing map is changed and shared by both drafts.
     */
    fun setDetailSlots(detailType: HabitType, slots: List<SleepDetailSlot>) {
        val draft = (state.value as? SleepDraftState)

        if (draft != null) {
            val detail = draft.sleepDetail ?: mutableMapOf()
            detail[detailType] = slots
            state.value = draft.copy(sleepDetail = detail)
        } else {
            Logger.warn("Not in draft state")
        }
    }

    /**
     * The draft is captured before the launch, so any failure posts that same draft back and the
     * user can save again.
     */
    private fun handleSave(draft: SleepDraftState, userId: String) {
        setLoading(draft.isEditMode)

        val postBody = SleepVital(
            draft.startTime,
            draft.endTime,
            draft.quality,
            draft.time,
            draft.sleepDetail,
            null,
            id = draft.vitalEventId
        )

        viewModelScope.launch {
            try {
                val response = apiService.addVital(
                    userId,
                    postBody
                )
                // The cast throws if addVital returns another type; the catch below then logs it
                // and restores the draft.
                postResponse(response as SleepVital, draft.isEditMode)
            } catch (e: Exception) {
                Logger.error(e)
                state.postValue(draft)
            }
        }
    }

    /**
     * A null or empty vitalEventId is logged and no request is made.
     */
    private fun handleEdit(draft: SleepDraftState, userId: String) {
        setLoading(draft.isEditMode)

        viewModelScope.launch {
            val vitalEventId = draft.vitalEventId
            try {
                if (vitalEventId.isNullOrEmpty()) {
                    Logger.warn("Vital Event Id is null, this should not happen when editing a vital")
                    return@launch
                }

                val patchRequest = PatchSleepRequest(
                    draft.startTime,
                    draft.endTime,
                    draft.quality,
                    draft.tags,
                    draft.sleepDetail
                )

                val response = apiService.updateSleep(
                    userId,
                    vitalEventId,
                    patchRequest
                )

                postResponse(response, draft.isEditMode)
            } catch (e: Exception) {
                // Failures while editing are logged and the draft is restored.
                Logger.error(e)
                state.postValue(draft)
            }
        }
    }

    private fun setLoading(isEditMode: Boolean) {
        state.value = LoadingState(isEditMode)
    }

    private fun postResponse(vital: SleepVital, isEditMode: Boolean) {
        state.postValue(ResponseReceivedState(isEditMode, vital))
    }
}
