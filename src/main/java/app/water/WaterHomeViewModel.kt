/*
 * Drives a daily water-intake screen of MAX_GLASSES glasses, exposing a ViewState through state
 * and a one-shot refresh flag through refreshEvent. init loads recent entries from WaterRepository
 * and caches them in two maps, one keyed by formatted day and one by week number, then posts the
 * intake for the chosen day. updateIntakeCount records a pending selection, logIntake saves the
 * gap between that selection and the stored intake and appends the saved entry to both caches, and
 * onDateChanged recomputes intake from the day cache. These three do nothing unless state holds
 * DefaultState, so they depend on init's flow having emitted; until then the history getters
 * return empty lists.
 */
package app.water

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Collections as CollectionUtils
import app.util.ComparisonUtils
import logging.Logger
import app.util.SingleLiveEvent
import calendar.WeekDates
import com.calnovex.core.view.SaveButton
import com.calnovex.patient.models.water.WaterEntry
import com.calnovex.patient.models.water.DallaNexByDate
import water.DallaNexByWeek as HistoryGroup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import water.WaterRepository

class WaterHomeViewModel(
    private val waterRepository: WaterRepository,
    private val dateUtils: WeekDates
) : ViewModel() {

    companion object {
        /**
         * Glasses in a full day; empty counts are MAX_GLASSES minus intake and go negative once
         * intake passes it, e.g. 10 logged gives -2.
         */
        const val MAX_GLASSES: Int = 8
    }

    /**
     * Written with setValue in resetState, updateIntakeCount and onDateChanged, so those must run
     * on the main thread; coroutine paths use postValue, which is delivered later.
     */
    val state = MutableLiveData<ViewState>()
    private val dateFormatPattern = "MMM d, yyyy"
    val refreshEvent = SingleLiveEvent<Boolean>()
    /**
     * Null until init's flow first emits; each emission replaces the map rather than merging, and
     * logIntake appends to it afterwards.
     */
    private var entriesByDate: ConcurrentHashMap<String, MutableList<WaterEntry>>? = null
    /**
     * Keyed by the week number from dateUtils; init fills it through weekIfSameYear, while
     * logIntake keys new entries with weekOfYear.
     */
    private var entriesByMonth: ConcurrentHashMap<Int, MutableList<WaterEntry>>? = null

    /**
     * postValue lets this be sent from any thread.
     */
    private fun signalRefresh() {
        refreshEvent.postValue(true)
    }

    private fun resetState() {
        state.value = LoadingState()
    }

    /**
     * Entries keep their input order within each day's list.
     */
    private fun groupByDate(items: List<WaterEntry>): ConcurrentHashMap<String, MutableList<WaterEntry>> {
        val grouped = ConcurrentHashMap<String, MutableList<WaterEntry>>()
        items.forEach { item ->
            val key = dateUtils.formatDate(item.time, dateFormatPattern)
            if (!grouped.containsKey(key)) {
                grouped[key] = mutableListOf()
            }
            val arr = grouped[key]
            arr?.add(item)
        }
        return grouped
    }

    private fun groupByMonth(
        items: List<WaterEntry>,
        calendar: Calendar?
    ): ConcurrentHashMap<Int, MutableList<WaterEntry>> {
        val grouped = ConcurrentHashMap<Int, MutableList<WaterEntry>>()
        items.forEach { item ->
            val week: Int = dateUtils.weekIfSameYear(item.time, calendar) ?: return@forEach
            if (!grouped.containsKey(week)) {
                grouped[week] = mutableListOf()
            }
            val arr = grouped[week]
            arr?.add(item)
        }
        return grouped
    }

    fun logIntake(patientId: String) {
        val glasses = state.value
        if (glasses is DefaultState) {
            // userSelection is a zero-based glass index, so selection + 1 is the target total;
            // only a target above the stored intake is saved.
            if ((glasses.userSelection + 1) > glasses.currentIntake) {
                val time = computeDayRollover(glasses.date)
                viewModelScope.launch {
                    try {
                        // Saves only the increase: intake 3 with selection 5 stores value 3, and
                        // the posted state shows intake 6 and 2 empty.
                        val entry = WaterEntry(
                            value = ((glasses.userSelection + 1) - glasses.currentIntake),
                            time = time,
                        )
                        val saved = waterRepository.saveWaterEntry(entry, patientId)
                        Logger.info("Logged water successfully")
                        val newEmptyGlasses = MAX_GLASSES - (glasses.userSelection + 1)
                        val newIntake = glasses.userSelection + 1
                        // The selection resets to 0 and the date becomes the saved entry's time as
                        // returned by the repository.
                        state.postValue(
                            DefaultState(
                                emptyGlasses = newEmptyGlasses.toInt(),
                                currentIntake = newIntake.toInt(),
                                date = saved.time,
                                isAddEnabled = newEmptyGlasses <= 0,
                                reset = true,
                                isSaveEnabled = true,
                                userSelection = 0,
                                state = SaveButton.ButtonState.SUCCESS
                            )
                        )
                        // Appending keeps onDateChanged and the history getters current without
                        // reloading; skipped when init has not filled the caches.
                        entriesByDate?.let {
                            val key = dateUtils.formatDate(saved.time, dateFormatPattern)
                            val exists = it.containsKey(key)
                            if (!exists) {
                                it[key] = mutableListOf()
                            }
                            val hKeyArr = it[key]
                            hKeyArr?.add(saved)
                        }
                        entriesByMonth?.let {
                            val key = dateUtils.weekOfYear(saved.time)
                            val exists = it.containsKey(key)
                            if (!exists) {
                                it[key] = mutableListOf()
                            }
                            val hKeyArr = it[key] ?: return@let
                            hKeyArr.add(saved)
                        }
                    } catch (e: Exception) {
                        // On failure the state is left untouched, so the screen keeps its pending
                        // selection.
                        Logger.error(e)
                    }
                }
            }
        }
    }

    fun updateIntakeCount(count: Int, date: Long) {
        val frozenGlasses = state.value
        if (frozenGlasses is DefaultState) {
            if ((count + 1) > frozenGlasses.currentIntake) {
                // Example: with intake 3 and count 5, MAX_GLASSES - 6 leaves 2 empty.
                val newEmptyGlasses =
                    MAX_GLASSES - (count + 1)
                val addEnabled = newEmptyGlasses <= 0
                val saveEnabled = frozenGlasses.currentIntake != (count + 1)
                // currentIntake stays at the stored value; only logIntake raises it.
                state.value = DefaultState(
                    emptyGlasses = newEmptyGlasses,
                    currentIntake = frozenGlasses.currentIntake,
                    date = date,
                    isAddEnabled = addEnabled,
                    isSaveEnabled = saveEnabled,
                    userSelection = count,
                    state = SaveButton.ButtonState.DEFAULT
                )
            }
        }
    }

    fun onDateChanged(date: Long) {
        val frozenGlasses = state.value
        if (frozenGlasses is DefaultState) {
            val currentSelectedDate = dateUtils.formatDate(frozenGlasses.date, dateFormatPattern)
            val incomingDate = dateUtils.formatDate(date, dateFormatPattern)
            // Comparing formatted days means a new time on the same day keeps the current state,
            // including any pending selection.
            if (currentSelectedDate != incomingDate) {
                val byDate = entriesByDate
                var sum = 0
                // With no cache or no entries for that day the intake is 0 and 8 are empty;
                // entries of 2 and 3 give intake 5 and 3 empty.
                if (byDate != null && byDate.containsKey(incomingDate)) {
                    val list = byDate[incomingDate]!!
                    list.forEach { sum += it.value }
                }
                val newIntake: Int = sum
                val newEmpty = MAX_GLASSES - newIntake
                val addEnabled: Boolean = newEmpty <= 0
                state.value = DefaultState(
                    emptyGlasses = newEmpty,
                    currentIntake = newIntake,
                    date = date,
                    isAddEnabled = addEnabled,
                    reset = true,
                    state = SaveButton.ButtonState.DEFAULT
                )
            }
        }
    }

    fun checkForHistory(patientId: String){
        viewModelScope.launch {
            try {
                val response =
                    waterRepository.fetchWaterEntries(patientId, limit = 1)
                if (response.event.isNullOrEmpty().not()){
                    signalRefresh()
                }
            }catch (e: Exception){
                Logger.error(e)
            }
        }
    }

    /**
     * Returns an empty list before init has emitted.
     */
    fun getHistoryByDate(): List<DallaNexByDate> {
        val byDate = entriesByDate
        val host: MutableList<DallaNexByDate> = mutableListOf()
        byDate?.entries?.forEach {
            host.add(
                DallaNexByDate(
                    date = it.key,
                    history = it.value,
                )
            )
        }
        if (host.size > 1) {
            // Dates are parsed back with the same pattern; o2 is passed first, which reverses
            // ComparisonUtils.compare's order of the two dates.
            CollectionUtils.sort(host, object : Comparator<DallaNexByDate> {
                override fun compare(o1: DallaNexByDate, o2: DallaNexByDate): Int {
                    val date1 = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
                        .parse(o2.date)
                    val date2 = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
                        .parse(o1.date)
                    return ComparisonUtils.compare(date1, date2)
                }
            })
        }
        return host
    }

    fun getHistoryByMonth(): List<HistoryGroup> {
        val byMonth = entriesByMonth
        val host: MutableList<HistoryGroup> = mutableListOf()
        byMonth?.entries?.forEach {entry ->
            host.add(HistoryGroup(
                date = entry.key.toString(),
                history = entry.value,
            ))
        }
        if (host.size > 1) {
            CollectionUtils.sort(host, HistoryComparator())
        }
        return host
    }

    // Moves the current time onto the given day; when it is now AM and the given
    // time is PM of another day, the result is pushed one day further.
    fun computeDayRollover(value: Long): Long {
        // Keeps the current time of day and takes only the date from value, so value's own hours
        // are discarded.
        val savedDate = Calendar.getInstance()
        val currentDay = savedDate.get(Calendar.DATE)
        val currentMonth = savedDate.get(Calendar.MONTH)
        val currentYear = savedDate.get(Calendar.YEAR)
        val currentAmPm = savedDate.get(Calendar.AM_PM)
        val cal = Calendar.getInstance()
        cal.timeInMillis = value
        val day = cal.get(Calendar.DATE)
        val month = cal.get(Calendar.MONTH)
        val year = cal.get(Calendar.YEAR)
        val amPm = cal.get(Calendar.AM_PM)
        // Calendar resolves set fields only when the time is next computed, so setting the day
        // before the month does not spill into another month, e.g. day 31 while now falls in a
        // 30-day month.
        savedDate.set(Calendar.DAY_OF_MONTH, day)
        savedDate.set(Calendar.YEAR, year)
        savedDate.set(Calendar.MONTH, month)
        // Example: now 9:15 AM on the 10th and value 8 PM on the 7th gives 9:15 AM on the 8th; a
        // value on today's date is never shifted.
        if (currentAmPm == Calendar.AM && amPm == Calendar.PM && (currentDay != day || currentMonth != month || currentYear != year)) {
            savedDate.add(Calendar.DATE, 1)
        }
        return savedDate.timeInMillis
    }

    /**
     * date picks the day shown and defaults to the time of the call; calendar is handed to
     * weekIfSameYear when building the week cache.
     */
    fun init(
        patientId: String,
        date: Long = Date().time,
        calendar: Calendar? = null
    ) {
        // Sets LoadingState synchronously, so observers see loading before the repository answers;
        // this call needs the main thread.
        resetState()
        viewModelScope.launch {
            waterRepository.getLastNDaysData(patientId)
                .catch {
                    Logger.error(it)
                }
                .map { vals ->
                    entriesByDate = groupByDate(vals)
                    entriesByMonth = groupByMonth(vals, calendar)
                    // glasses monthly
                    run {
                        val key = dateUtils.weekOfYear(date)
                        val containsKey = entriesByMonth!!.containsKey(key)
                        if (containsKey) {
                            val list = entriesByMonth!![key]
                            var sum = 0
                            if (list.isNullOrEmpty().not()) {
                                list!!.forEach { sum += it.value }
                            }
                            sum
                        } else {
                            0
                        }
                    }
                    // glasses daily
                    run {
                        // The map's result is this block: the day's total, or 0 when the day has
                        // no entries.
                        val key = dateUtils.formatDate(date, dateFormatPattern)
                        val containsKey = entriesByDate!!.containsKey(key)
                        if (containsKey) {
                            val list = entriesByDate!![key]
                            var sum = 0
                            if (list != null) {
                                list.forEach { sum += it.value }
                                sum
                            } else {
                                null
                            }
                        } else {
                            0
                        }
                    }
                }
                .collect {
                    // Example: a day total of 3 posts intake 3 and 5 empty, with the save button
                    // disabled until updateIntakeCount sets it to DEFAULT.
                    if (it != null) {
                        val newEmpty = MAX_GLASSES - it
                        state.postValue(
                            DefaultState(
                                emptyGlasses = newEmpty,
                                currentIntake = it,
                                date = date,
                                isAddEnabled = newEmpty <= 0,
                                reset = true,
                                state = SaveButton.ButtonState.DISABLED
                            )
                        )
                    }
                }
        }
    }

    /**
     * Orders week keys by numeric value with o2 first, reversing ComparisonUtils.compare's order;
     * keys come from Int.toString in getHistoryByMonth, so toInt succeeds.
     */
    class HistoryComparator : Comparator<HistoryGroup> {
        override fun compare(o1: HistoryGroup, o2: HistoryGroup): Int {
            return ComparisonUtils.compare(o2.date.toInt(), o1.date.toInt())
        }
    }
}
