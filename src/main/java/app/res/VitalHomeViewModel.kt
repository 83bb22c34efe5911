/*
 * Loads a patient's recorded vitals from VitalRepository and exposes them to the UI through
 * LiveData. Alongside that it keeps two in-memory indexes of the same readings, one keyed by a
 * formatted calendar date and one keyed by week of year. loadGraphData builds both indexes and the
 * reading list for a 50-day window, and loadLastLoggedVitals fills the per-label map of latest
 * readings. handleResult merges one newly logged vital, taken from a returned Intent, into that
 * map, both indexes and the list. All three write into a single VitalHomeState through copy, so
 * each keeps the fields the others set, while summarizeValues turns a chart series into four
 * display strings.
 */
package app.res

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.data.GraphData
import app.util.SingleLiveEvent
import app.vitals.history.ContentModel as VitalResponse
import app.vitals.history.VitalHistoryByWeek
import calendar.WeekDates
import com.calnovex.patient.models.vitals.BloodPressureVital
import com.calnovex.patient.models.vitals.BloodSugarVital
import com.calnovex.patient.models.vitals.BodyTemperatureVital
import com.calnovex.patient.models.vitals.BodyWeightVital
import com.calnovex.patient.models.vitals.HeartRateVital
import com.calnovex.patient.models.vitals.MoodLevel
import com.calnovex.patient.models.vitals.MoodVital
import com.calnovex.patient.models.vitals.SleepVital
import com.calnovex.patient.models.vitals.StressVital
import com.calnovex.patient.models.vitals.VitalHistoryByDate
import com.calnovex.patient.models.vitals.VitalType
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import vitals.data.VitalRepository

/**
 * dateUtils supplies every date key used here: formatted day strings, week-of-year numbers and day
 * differences between two instants.
 */
class VitalHomeViewModel(
        private val repository: VitalRepository,
        private val dateUtils: WeekDates) : ViewModel() {

    /**
     * Week index, null until loadGraphData's map step runs; handleResult reaches it only through
     * safe calls, so nothing is appended while it is still null.
     */
    var groupedHistory: MutableList<VitalHistoryByWeek>? = null
    /**
     * Date index, sorted newest first when it is built; entries that handleResult adds later go to
     * the end without re-sorting.
     */
    var historyByDate: MutableList<VitalHistoryByDate>? = null
    val vitalsState = MutableLiveData<LatestVitalsState>()
    /**
     * Receives true once the history check sees an emission whose event is non-empty.
     */
    val loadingState = SingleLiveEvent<Boolean>()
    /**
     * Window length in days for loadGraphData; the 0..49 day check in handleResult keeps new
     * readings inside the same span.
     */
    private val maxDays = 50
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; the L suffix makes this a Long, so 50 days
     * (4,320,000,000 ms) does not overflow Int.
     */
    private val dayMillis by lazy { 24 * 60 * 60 * 1000L }
    /**
     * Null when the LiveData is unset or holds a different LatestVitalsState, so callers fall back
     * to constructing a fresh VitalHomeState.
     */
    private val currentState: VitalHomeState?
        get() = vitalsState.value as? VitalHomeState

    /**
     * Keeps at most one decimal and drops a trailing zero: 72.0 gives "72" and 98.64 gives "98.6".
     */
    private fun formatValue(value: Double) = DecimalFormat("0.#").format(value).orEmpty()

    /**
     * Requests history with argument 1 and posts true for each non-empty event; an error is logged
     * and ends the flow without posting anything.
     */
    fun checkForHistory(patientId: String) {
        viewModelScope.launch {
            repository.getHistory(patientId, 1, cachePolicy = CachePolicy.CACHE_THEN_NETWORK)
                    .map { response -> response.event }
                    .filter { !it.isNullOrEmpty() }
                    .catch { exception -> Logger.error(exception) }
                    .collect { loadingState.postValue(true) }
        }
    }

    /** As below, for a chart series given as a read-only list; a copy of it is sorted. */
    @JvmName("summarizeSeries")
    fun summarizeValues(type: VitalType, list: List<GraphData>, dateRange: String): Array<String> =
        summarizeValues(type, list.toMutableList(), dateRange)

    /**
     * Returns [dateRange, slot1, slot2, slot3], and which slots are filled depends on type. The
     * caller's list is sorted in place, so its order changes. With an empty list every extreme
     * falls back to 0.0.
     */
    fun summarizeValues(type: VitalType, list: MutableList<GraphData>, dateRange: String): Array<String> {
        return when (type) {
            // Sorting by a field puts its smallest value first and its largest last, so two sorts
            // yield four candidates spanning initial and final readings. Example: finals 80 and 95
            // with initials 70 and 90 give min 70 and max 95, returned as [range, "", "70", "95"].
            VitalType.Pulse, VitalType.BloodSugar, VitalType.Temperature -> {
                list.sortBy { it.value1Final }
                val max1 = try {
                    list.first().value1Final
                } catch (e: NoSuchElementException) {
                    0.0
                }
                val max2 = try {
                    list.last().value1Final
                } catch (e: NoSuchElementException) {
                    0.0
                }
                list.sortBy { it.value1Initial }
                val max3 = try {
                    list.first().value1Initial
                } catch (e: NoSuchElementException) {
                    0.0
                }
                val max4 = try {
                    list.last().value1Initial
                } catch (e: NoSuchElementException) {
                    0.0
                }
                val minValue = min(min(max1, max3), min(max4, max2))
                val maxValue = max(max(max1, max3), max(max4, max2))
                return arrayOf(dateRange, "", formatValue(minValue), formatValue(maxValue))
            }

            // Example: (initial 70, final 72) and (initial 0, final 71). Finals sorted give 71 and
            // 72, initials give 0 and 70, so min is 0 and max 72. The average counts only 70, 72
            // and 71, so it is 213 / 3 = 71.
            VitalType.Weight -> {
                list.sortBy { it.value1Final }
                val max1 = list.firstOrNull()?.value1Final ?: 0.0
                val max2 = list.lastOrNull()?.value1Final ?: 0.0
                list.sortBy { it.value1Initial }
                val max3 = list.firstOrNull()?.value1Initial ?: 0.0
                val max4 = list.lastOrNull()?.value1Initial ?: 0.0
                val minValue = min(min(max1, max3), min(max4, max2))
                val maxValue = max(max(max1, max3), max(max4, max2))
                var totalItems = 0
                // Each reading contributes up to two values, and a field is summed and counted
                // only when it is positive.
                val totalWeight = list.fold(0.0) { accumlate, weight ->
                    var accumulator = accumlate
                    if (weight.value1Initial > 0) {
                        accumulator += weight.value1Initial
                        totalItems++
                    }
                    if (weight.value1Final > 0) {
                        accumulator += weight.value1Final
                        totalItems++
                    }
                    accumulator
                }
                // With no positive values totalItems stays 0 and the 0.0 total is returned as the
                // average, so there is no division by zero.
                val averageValue = if (totalItems > 0) totalWeight / totalItems else totalWeight
                return arrayOf(dateRange,
                        formatValue(minValue),
                        formatValue(averageValue),
                        formatValue(maxValue))

            }
            // value1 and value2 get independent ranges built by the same four-candidate method.
            // Example: value1 spanning 110 to 130 gives "110-130", and value2 all equal to 80
            // gives the single value "80".
            VitalType.BloodPressure -> {
                list.sortBy { it.value1Final }
                val max1 = try {
                    list.first().value1Final
                } catch (e: NoSuchElementException) {
                    0.0
                }
                val max2 = try {
                    list.last().value1Final
                } catch (e: NoSuchElementException) {
                    0.0
                }
                list.sortBy { it.value1Initial }
                val max3 = try {
                    list.first().value1Initial
                } catch (e: NoSuchElementException) {
                    0.0
                }
                val max4 = try {
                    list.last().value1Initial
                } catch (e: NoSuchElementException) {
                    0.0
                }
                val minValue = min(min(max1, max3), min(max4, max2))
                val maxValue = max(max(max1, max3), max(max4, max2))

                // Re-sorting by the second pair of fields discards the order from the value1 pass;
                // the min and max already taken are unaffected.
                list.sortBy { it.value2Final }
                val max21 = try {
                    list.first().value2Final
                } catch (e: NoSuchElementException) {
                    0.0
                }
                val max22 = try {
                    list.last().value2Final
                } catch (e: NoSuchElementException) {
                    0.0
                }
                list.sortBy { it.value2Initial }
                val max23 = try {
                    list.first().value2Initial
                } catch (e: NoSuchElementException) {
                    0.0
                }
                val max24 = try {
                    list.last().value2Initial
                } catch (e: NoSuchElementException) {
                    0.0
                }
                val min2 = min(min(max21, max23), min(max24, max22))
                val max2b = max(max(max21, max23), max(max24, max22))


                val range1 = if (minValue == maxValue) "${formatValue(minValue)}"
                else "${formatValue(minValue)}-${formatValue(maxValue)}"

                val range2 = if (min2 == max2b) "${formatValue(min2)}"
                else "${formatValue(min2)}-${formatValue(max2b)}"


                return arrayOf(dateRange, "", range1, range2)
            }
            // Averages the positive value1Initial entries and truncates the result before labelOf.
            // Example: 2 and 3 average to 2.5, which becomes 2.
            VitalType.Stress -> {
                var totalItems = 0
                val totalWeight = list.fold(0.0) { accumlate, weight ->
                    var accumulator = accumlate
                    if (weight.value1Initial > 0) {
                        accumulator += weight.value1Initial
                        totalItems++
                    }
                    accumulator
                }
                val averageValue = if (totalItems > 0) totalWeight / totalItems else totalWeight
                val labelValue = StressVital.labelOf(averageValue.toInt())

                return arrayOf(dateRange,
                        "",
                        "",
                        labelValue)
            }
            VitalType.Mood -> {
                var totalItems = 0
                val totalMoodValue = list.fold(0.0) { accumlate, weight ->
                    var accumulator = accumlate
                    if (weight.value1Initial > 0) {
                        accumulator += weight.value1Initial
                        totalItems++
                    }
                    accumulator
                }
                val moodAverage = if (totalItems > 0) totalMoodValue / totalItems else totalMoodValue
                // The truncated average is used as an ordinal into MoodLevel. Example: 1 and 2
                // average to 1.5, selecting index 1, whose name is lowercased and then
                // capitalized.
                val moodValue = MoodLevel.values()[moodAverage.toInt()].toString().lowercase(Locale.getDefault()).capitalize()

                return arrayOf(dateRange,
                        "",
                        "",
                        moodValue)
            }
            // Averages the positive value1Initial entries and returns the Double's own toString
            // (for example "7.5") rather than formatValue output.
            VitalType.Sleep -> {
                var totalItems = 0
                val totalSleepTime = list.fold(0.0) { accumlate, weight ->
                    var accumulator = accumlate
                    if (weight.value1Initial > 0) {
                        accumulator += weight.value1Initial
                        totalItems++
                    }
                    accumulator
                }
                val sleepAverage = if (totalItems > 0) totalSleepTime / totalItems else totalSleepTime


                return arrayOf(dateRange,
                        "",
                        "",
                        sleepAverage.toString())
            }
        }
    }

    @SuppressLint("UseSparseArrays")
    fun loadGraphData(patient: String) {
        // Flags loading before the request starts while keeping any existing map; with no usable
        // state it starts with loading true and no map or list.
        vitalsState.value = currentState?.copy(isLoading = true)
                ?: VitalHomeState(null, true, null)
        // Window start is now minus 50 days; a second clock read below gives the end.
        val firstMillis = System.currentTimeMillis() - maxDays * dayMillis
        val lastMillis = System.currentTimeMillis()
        viewModelScope.launch {
            // The map step only rebuilds historyByDate and groupedHistory as a side effect; the
            // response itself passes through unchanged to collect, which stores it as the list and
            // clears loading.
            repository.getLastNDaysData(patient, firstMillis, lastMillis, CachePolicy.CACHE_THEN_NETWORK)
                    .catch { exception -> Logger.error(exception) }
                    .map { response ->
                        val groupedByDate = HashMap<String, ArrayList<VitalResponse>>()
                        val groupedByDays = HashMap<Int, ArrayList<VitalResponse>>()

                        // Readings without a timestamp are dropped. Sleep is bucketed by its
                        // startTime instead, so a night's sleep lands on the day it began.
                        response.filter { vital -> vital.timestamp != null }
                                .forEach { vital ->

                                    val time = when (vital) {
                                        is SleepVital -> vital.startTime
                                        else -> vital.timestamp!!
                                    }

                                    // Must match the pattern parsed below and the key handleResult
                                    // builds, or lookups and sorting would not line up.
                                    val date = dateUtils.formatDate(time, "MMM d, yyyy")
                                    val itemsByDate = groupedByDate.getOrPut(date) { ArrayList() }
                                    itemsByDate.add(vital)

                                    val day = dateUtils.weekOfYear(time)
                                    val itemsByDays = groupedByDays.getOrPut(day) { ArrayList() }
                                    itemsByDays.add(vital)
                                }
                        historyByDate = groupedByDate.map { entry -> VitalHistoryByDate(entry.key, entry.value) }.toMutableList()

                        // Parses each key back to a Date so the order is chronological, newest
                        // first, rather than alphabetical by month name.
                        historyByDate?.sortByDescending { SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).parse(it.date) }
                        // One entry per distinct week number, carrying every reading whose time
                        // fell in that week.
                        groupedHistory = groupedByDays.map { entry -> VitalHistoryByWeek(entry.key, entry.value) }.toMutableList()
                        response
                    }.collect { vitals ->
                        vitalsState.value = currentState?.copy(isLoading = false, list = vitals.toMutableList())
                                ?: VitalHomeState(null, false, vitals.toMutableList())
                    }
        }
    }

    /**
     * Fills the map of latest vitals and leaves the list and loading flag as they are; with no
     * prior state it builds one with loading still true.
     */
    fun loadLastLoggedVitals(patient: String) {
        viewModelScope.launch {
            repository.getLastRecordedVitals(patient, CachePolicy.CACHE_THEN_NETWORK)
                    .catch { exception -> Logger.error(exception) }
                    .collect { data ->
                        val state = currentState?.copy(map = data)
                                ?: VitalHomeState(data, true, null)
                        // postValue hands the state to the main thread asynchronously, so the
                        // value read right after this line may still be the old one.
                        vitalsState.postValue(state)
                    }
        }
    }

    /**
     * Merges a vital returned by an entry screen. Nothing happens unless the Intent carries both a
     * VitalType and a matching parcelable.
     */
    fun handleResult(intent: Intent?) {
        // Reading the extra once as a null check first means a missing type skips the whole merge
        // rather than failing the cast.
        val type = if (intent?.getSerializableExtra("bundle_result_type") != null)
            intent.getSerializableExtra("bundle_result_type") as VitalType
        else null

        type?.let {
            // The when covers every VitalType and picks the parcelable class for it; a class
            // mismatch yields null and the merge is skipped.
            val newVital: VitalResponse? = when (it) {
                VitalType.BloodPressure -> intent
                        ?.getParcelableExtra<BloodPressureVital>("bundle_result_vital")

                VitalType.BloodSugar -> intent
                        ?.getParcelableExtra<BloodSugarVital>("bundle_result_vital")

                VitalType.Weight -> intent
                        ?.getParcelableExtra<BodyWeightVital>("bundle_result_vital")

                VitalType.Temperature -> intent
                        ?.getParcelableExtra<BodyTemperatureVital>("bundle_result_vital")

                VitalType.Pulse -> intent
                        ?.getParcelableExtra<HeartRateVital>("bundle_result_vital")

                VitalType.Stress -> intent
                        ?.getParcelableExtra<StressVital>("bundle_result_vital")

                VitalType.Mood -> intent
                        ?.getParcelableExtra<MoodVital>("bundle_result_vital")

                VitalType.Sleep -> intent
                        ?.getParcelableExtra<SleepVital>("bundle_result_vital")
            }
            newVital?.let { inputVital ->
                val lastVitals = vitalsState.value?.map?.toMutableMap()

                // Vitals without a label skip the map update but still go into the date and week
                // indexes below.
                inputVital.label?.let { type ->
                    // Replace the stored vital unless it is at least as recent as the new one
                    val timeStampOrder = lastVitals?.get(type)?.timestamp
                            ?.compareTo(inputVital.timestamp ?: 0L) ?: -1
                    if (timeStampOrder < 0)
                        lastVitals?.set(type, inputVital)
                }

                // A missing timestamp is treated as 0 for the date key, the day count and the week
                // number alike.
                val date = dateUtils.formatDate(inputVital.timestamp ?: 0L,
                        "MMM d, yyyy")
                // Matches the day bucket by exact string, relying on the same "MMM d, yyyy" key
                // that loadGraphData wrote.
                val vitalsByDate = historyByDate?.firstOrNull { it.date.contentEquals(date) }

                if (vitalsByDate == null)
                    historyByDate?.add(VitalHistoryByDate(date, arrayListOf(inputVital)))
                else {
                    vitalsByDate.vitalResponse.add(inputVital)
                }

                // Day distance from the reading to dateUtils.millisOrNow().
                val days = dateUtils.daysBetween(inputVital.timestamp
                        ?: 0L, dateUtils.millisOrNow())
                // Only readings inside the 50-day window reach the week index and list, and only
                // then is state republished. The map edit on the local copy is otherwise not
                // published.
                if (days in 0..49) {
                    val day = dateUtils.weekOfYear(inputVital.timestamp ?: 0L)
                    val vitalsByDays = groupedHistory?.firstOrNull { it.weekCount == day }

                    if (vitalsByDays == null)
                        groupedHistory?.add(VitalHistoryByWeek(day, arrayListOf(inputVital)))
                    else {
                        vitalsByDays.vitalResponse.add(inputVital)
                    }

                    // The current list object is appended to in place, so any observer holding it
                    // also sees the new entry.
                    val list = currentState?.list ?: mutableListOf()
                    list.add(inputVital)
                    // Publishes synchronously, so this must run on the main thread, as Intent
                    // results normally are.
                    vitalsState.value = currentState?.copy(map = lastVitals, list = list)
                }
            }
        }
    }

}
