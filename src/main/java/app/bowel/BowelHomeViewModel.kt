/*
 * Holds a patient's bowel-movement history for the screen. fetchHistory loads a window of days
 * from the repository, builds two groupings of the entries (by formatted date and by week of year)
 * and posts the list newest first into the LiveData state. addBowel then puts a new entry at the
 * front of the loaded list and adds it to both groupings in place, so getDateGroups and
 * getWeekGroups, which read those maps and sort them newest first, show it without a reload.
 * checkForHistory runs a separate query whose only effect is to fire the refresh event.
 * groupByType and groupByCategory are stateless helpers over any list passed in.
 */
package app.bowel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bowel.data.BowelRepository
import app.bowel2.BowelHistoryByDate
import app.bowel2.BowelHistoryByWeek
import app.util.SingleLiveEvent
import calendar.WeekDates
import com.calnovex.patient.models.bowel.Bowel
import com.calnovex.patient.models.bowel.BristolStoolType
import com.calnovex.patient.models.bowel.StoolColor
import com.calnovex.patient.models.response.EventResponse
import com.calnovex.utils.network.CachePolicy
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import logging.Logger

class BowelHomeViewModel(private val bowelRepository: BowelRepository, private val dateUtils: WeekDates) :
    ViewModel() {

    /**
     * Starts as LoadingState while a fetch runs and becomes ResponseReceivedState when results
     * arrive; addBowel only acts in the second state.
     */
    private val state = MutableLiveData<BowelState>()

    private val datePattern = "MMM d, yyyy"

    /**
     * Both maps stay null until the first fetchHistory emission; while null, the group getters
     * return empty lists and addBowel leaves them untouched.
     */
    private var groupedByDate: HashMap<String, MutableList<Bowel>>? = null
    private var groupedByWeek: HashMap<Int, MutableList<Bowel>>? = null

    fun getState() = state
    private val historyDays = 50

    private val refreshEvent = SingleLiveEvent<Boolean>()

    fun getRefreshEvent() = refreshEvent

    private fun postLoaded(it: List<Bowel>?) = state.postValue(ResponseReceivedState(bowelMovementHistory = it))

    private fun signalRefresh() = refreshEvent.postValue(true)


    private fun resetState() {
        state.value = LoadingState()
    }

    /**
     * Keys come from formatDateAdaptive with datePattern, the same call addBowel uses, so a later
     * entry joins the matching bucket; getDateGroups parses these keys back with datePattern. A
     * null event yields an empty map.
     */
    private fun groupByDate(response: EventResponse<List<Bowel>>): HashMap<String, MutableList<Bowel>> {
        val map = HashMap<String, MutableList<Bowel>>()
        response.event?.let {
            for (entry in it) {
                val time = entry.time
                val key = WeekDates().formatDateAdaptive(time, datePattern)
                if (!map.containsKey(key)) {
                    map[key] = mutableListOf()
                }
                map[key]?.add(entry)
            }
        }
        return map
    }

    /**
     * A null event yields an empty map; each key is the Int from weekOfYear, the same call
     * addBowel uses.
     */
    private fun groupByWeek(response: EventResponse<List<Bowel>>): HashMap<Int, MutableList<Bowel>> {
        val map = HashMap<Int, MutableList<Bowel>>()
        response.event?.let {
            for (item in it) {
                val time = item.time
                val week = WeekDates().weekOfYear(time)
                if (!map.containsKey(week)) {
                    map[week] = mutableListOf()
                }
                map[week]?.add(item)
            }
        }
        return map
    }


    /**
     * Assigns state.value directly, so it must run on the main thread, unlike postLoaded, which
     * uses postValue.
     */
    fun addBowel(bowelEntry: Bowel) {
        (state.value as? ResponseReceivedState)?.let {
            // Update state
            val newBowelList = arrayListOf<Bowel>(bowelEntry)
            // A null loaded list counts as empty, so the result is then just the new entry.
            newBowelList.addAll(it.bowels ?: arrayListOf())
            state.value = it.copy(bowelMovementHistory = newBowelList)

            // Update grouped date
            groupedByDate?.let {
                val key = WeekDates().formatDateAdaptive(bowelEntry.time, datePattern)
                if (!it.containsKey(key)) {
                    it[key] = mutableListOf()
                }
                it[key]?.add(bowelEntry)
            }

            // Update grouped week
            groupedByWeek?.let {
                val key = WeekDates().weekOfYear(bowelEntry.time)
                if (!it.containsKey(key)) {
                    it[key] = mutableListOf()
                }
                it[key]?.add(bowelEntry)
            }
        }

    }


    fun getDateGroups(): List<BowelHistoryByDate> {
        val groups = ArrayList<BowelHistoryByDate>()
        groupedByDate?.let { grouped ->
            for (entry in grouped.entries) {
                groups.add(
                    BowelHistoryByDate(
                        entry.key,
                        entry.value
                    )
                )
            }
            // Each comparison builds two formatters and parses both keys again; the lists have no
            // order until this sort runs.
            if (groups.size > 1) {
                // Newest date first
                groups.sortWith(Comparator { item1, item2 ->
                    compareValues(
                        SimpleDateFormat(datePattern, Locale.getDefault()).parse(item2.date),
                        SimpleDateFormat(datePattern, Locale.getDefault()).parse(item1.date)
                    )
                })
            }
        }
        return groups
    }

    fun getWeekGroups(): List<BowelHistoryByWeek> {
        val groups = ArrayList<BowelHistoryByWeek>()
        groupedByWeek?.let { grouped ->
            for (entry in grouped.entries) {
                groups.add(
                    BowelHistoryByWeek(
                        entry.key.toString(),
                        entry.value
                    )
                )
            }
            if (groups.size > 1) {
                // Keys are week numbers turned into strings, compared here as numbers; week
                // numbers restart each year.
                groups.sortWith(Comparator { item1, item2 ->
                    item2.date.toInt().compareTo(
                        item1.date.toInt()
                    )
                })
            }
        }
        return groups
    }


    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms. In fetchHistory, 50 (Int) times this Long gives
     * 4,320,000,000 ms, which fits because the product is a Long.
     */
    private val dayMillisLazy = lazy { 24 * 60 * 60 * 1000L }
    private val dayMilliSeconds: Long
        get() {
            return dayMillisLazy.value
        }

    /**
     * Passes 1 as the second argument and ignores the data itself: any emission with a non-empty
     * event list posts true to refreshEvent. An error is logged and ends the flow with no signal.
     */
    fun checkForHistory(patientId: String) {
        viewModelScope.launch {
            bowelRepository.getHistory(patientId, 1, cachePolicy = CachePolicy.CACHE_THEN_NETWORK)
                .catch { Logger.logError(it) }.filter { !it.event.isNullOrEmpty() }
                .collect { signalRefresh() }
        }
    }


    fun fetchHistory(patientId: String) {
        // Runs synchronously before the coroutine starts, so observers see LoadingState at once
        // and must be on the main thread.
        resetState()
        val startTime =
            dateUtils.startOfDay(System.currentTimeMillis() - (historyDays * dayMilliSeconds))
        val endTime = dateUtils.endOfDay(System.currentTimeMillis())
        viewModelScope.launch {
            bowelRepository.getHistory(patientId, startTime = startTime, endTime = endTime, cachePolicy = CachePolicy.CACHE_THEN_NETWORK)
                // A failed load ends the wait on what was received so far (none when nothing came).
                .catch { Logger.logError(it); postLoaded(state.value?.bowels) }.collect {
                    // Each collected emission rebuilds both maps from scratch, so entries added
                    // through addBowel remain only if that emission also contains them.
                    groupedByDate = groupByDate(it)
                    groupedByWeek = groupByWeek(it)
                    // item2 is compared with item1, giving descending time order (newest first); a
                    // null event posts a null list.
                    val sortedBowels = it.event?.sortedWith(Comparator { item1, item2 -> item2.time.compareTo(item1.time) })
                    postLoaded(sortedBowels)
                }
        }
    }

    /**
     * Entries with a null color are skipped, so the bucket sizes can add up to fewer than the list
     * size.
     */
    fun groupByType(it: List<Bowel>): HashMap<StoolColor, MutableList<Bowel>> {
        val map = HashMap<StoolColor, MutableList<Bowel>>()
        for (entry in it) {
            val color = entry.color ?: continue
            if (!map.containsKey(color)) {
                map[color] = mutableListOf()
            }
            map[color]?.add(entry)
        }
        return map
    }

    /**
     * Unlike groupByType, every entry is placed, keyed by whatever getBristolType returns for it.
     */
    fun groupByCategory(it: List<Bowel>): HashMap<BristolStoolType, MutableList<Bowel>> {
        val map = HashMap<BristolStoolType, MutableList<Bowel>>()
        for (entry in it) {
            val type = entry.getBristolType()
            if (!map.containsKey(type)) {
                map[type] = mutableListOf()
            }
            map[type]?.add(entry)
        }
        return map
    }


}
