/*
 * A sleep record that Moshi builds from JSON and Android passes between components as a
 * Parcelable, and that feeds a history list through the ContentModel overrides. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order and with the same presence
 * scheme. Each nullable field except sleepImpact is preceded by an int flag, 1 for present and 0
 * for null. getDescription turns the start and end millis into hours and formats them with
 * formatHoursMinutes, and getDisplayName builds the star and impact text. historyUiState alone
 * drives isDetailShown and isDetailOnly.
 */
package com.calnovex.patient.models.vitals

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import common.R
import app.vitals.history.ContentModel
import app.vitals.history.VitalHistoryBase
import kotlin.math.floor
import kotlin.math.roundToInt
import app.utils.joinWithCommas as joinText
import app.utils.toSpanned as toHtmlText

/**
 * Moshi generates SleepVitalJsonAdapter for this class. historyUiState is the only parameter with
 * a default, so JSON without that key still parses.
 */
@JsonClass(generateAdapter = true)
data class SleepVital(
    private var id: String?,
    private val type: String?,
    private val time: Long,
    private val protocol: List<VitalHistoryBase>?,
    @Json(name = "sleep_start") val startTime: Long,
    @Json(name = "sleep_end") val endTime: Long,
    @Json(name = "sleep_quality") val sleepQuality: Int?,
    @Json(name = "sleep_impact") val sleepImpact: List<String>?,
    @Json(name = "time_detail")val detail : Map< HabitType, List<SleepDetailSlot>>?,
    var historyUiState: DetailVisibility? = null
) : ContentModel(), Parcelable {

    // The id argument is not stored; the record is created without an id.
    constructor (startTime: Long, endTime: Long, sleepQuality: Int?, time: Long, detail:Map< HabitType, List<SleepDetailSlot>>?, type: String?, id: String?) : this(null,type,time,null,startTime,endTime,sleepQuality,null,detail)

    /**
     * The companion holds both the Parcel factory and the duration formatter, and getDescription
     * calls the formatter through the companion's name.
     */
    companion object DurationFormatter {
        // Android looks up a static CREATOR field on Parcelable classes, and @JvmField exposes it
        // as one.
        @JvmField
        val CREATOR: Parcelable.Creator<SleepVital> = object : Parcelable.Creator<SleepVital> {
            // Reads values in exactly the order writeToParcel writes them. Changing the order on
            // one side shifts every read that follows and corrupts the record.
            override fun createFromParcel(parcel: Parcel): SleepVital {

                // A 0 flag means null. Otherwise a count follows, then that many values read with
                // readValue, mirroring writeProtocol.
                fun readProtocol(parcel: Parcel): List<VitalHistoryBase>? =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        (0 until parcel.readInt())
                            .map { parcel.readValue(SleepVital::class.java.classLoader) as VitalHistoryBase }
                    }


                // The flag keeps a missing quality apart from a quality of 0.
                fun readSleepQuality(parcel: Parcel): Int? =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }

                // There is no flag here, because writeStringList and createStringArrayList carry
                // null lists themselves.
                fun readSleepImpact(parcel: Parcel): List<String>? =
                    parcel.createStringArrayList()




                // For each map entry the parcel holds the HabitType name, a slot count, and then
                // the slots, each read by SleepDetailSlot.CREATOR. valueOf throws if the name
                // matches no constant.
                fun readDetail(parcel: Parcel): Map<HabitType, List<SleepDetailSlot>>? =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        (0 until parcel.readInt())
                            .associate {
                                HabitType.valueOf(parcel.readString()!!) to
                                        (0 until parcel.readInt())
                                            .map {
                                                SleepDetailSlot.CREATOR.createFromParcel(parcel)
                                            }
                            }
                    }
                // The flag is followed by the enum name, which valueOf turns back into a
                // DetailVisibility.
                fun readHistoryUiState(parcel: Parcel) = if (parcel.readInt() == 0) {
                    null
                } else {
                    DetailVisibility.valueOf(parcel.readString()!!)
                }
                // Arguments follow the primary constructor's order, which is also the write order.
                return SleepVital(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    readProtocol(parcel),
                    parcel.readLong(),
                    parcel.readLong(),
                    readSleepQuality(parcel),
                    readSleepImpact(parcel),
                    readDetail(parcel),
                    readHistoryUiState(parcel)
                )
            }

            override fun newArray(size: Int): Array<SleepVital?> {
                return arrayOfNulls(size)
            }
        }

        // duration is in hours. The result is an empty string when both parts come out as zero,
        // for example 0.008 h is 29 s, which is 0 h and 0 min.
        fun formatHoursMinutes(duration: Float, context: Context): String {


            // Rounding to whole seconds first makes 1.99999 h become 7200 s, so it formats as 2 h
            // rather than 1 h 59 min.
            val totalSeconds = (duration * 3600).roundToInt()
            val hours = floor(totalSeconds / 3600f).toInt()
            // The duration is taken to whole seconds, then the remaining hour fraction becomes whole
            // minutes and is truncated, not rounded: 1.75 gives 1 h 45 min, and 0.999 gives 0 h 59 min.
            val minutes = (totalSeconds - hours * 3600) / 60

            // The branch picks the resource: hour-and-minute plural, hour plural, or the
            // minute-only string. For example, 2.0 gives 2 h with no minutes, and 0.5 gives 30
            // min.
            return when {
                hours > 0 && minutes > 0 -> {
                    // The plural form is chosen by the hour count only, while the minutes are
                    // still passed as the second format argument.
                    val hourMinutePlural = context.resources.getQuantityText(R.plurals.hourMinutes, hours)
                    String.format(hourMinutePlural.toString(), hours, minutes)
                }
                hours > 0 && minutes == 0 -> {
                    val hourPlural = context.resources.getQuantityText(R.plurals.hours, hours)
                    String.format(hourPlural.toString(), hours)
                }
                hours == 0 && minutes > 0 -> {
                    val minuteFormat = context.getString(R.string.d_min)
                    String.format(minuteFormat, minutes)
                }
                else -> {
                    ""
                }
            }
        }
    }

    /**
     * A null state counts as shown, so null behaves like SHOW_BOTH here.
     */
    val isDetailShown
        get() = historyUiState != DetailVisibility.DO_NOT_SHOW_DETAIL
    val isDetailOnly
        get() = historyUiState == DetailVisibility.SHOW_ONLY_DETAIL

    /**
     * Builds a star line ending in a newline when a quality is set, then the impact text.
     */
    override fun getDisplayName(context: Context): String {
        var str =""
        sleepQuality?.let {
            for (i in 0..it){
                str += "★"
            }
            str += "\n"
        }

        // Impact entries are shown only when the detail map is null or empty, joined with commas
        // and converted with the HTML helper.
        if (!sleepImpact.isNullOrEmpty() && detail.isNullOrEmpty()){
            str += sleepImpact.joinText().toHtmlText()
        }
        return str
    }
    override fun getDescription(context: Context): String {
        // Milliseconds to hours: 5,400,000 ms gives 1.5, which formats as 1 h 30 min.
        val num = (endTime-startTime).toFloat()/3600000
        return DurationFormatter.formatHoursMinutes(num,context)
    }

    /**
     * These accessors expose the private constructor fields, and the JSON adapter also reads id,
     * type, time and protocol through them.
     */
    override fun getKey() = id
    override fun getItems() = protocol
    override fun getLabel() = type
    override fun getTimestamp() = time

    fun hasDetailSlots(): Boolean{
        // A map whose lists are all empty returns false; at least one habit must have a slot.
        return !detail.isNullOrEmpty() && detail.entries.any { !it.value.isNullOrEmpty() }
    }
    override fun describeContents() = 0
    /**
     * The write order must match createFromParcel: id, type, time, protocol, start, end, quality,
     * impact, detail, UI state.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag 1 is followed by the size and each value via writeValue; null writes a single
        // 0.
        fun writeProtocol(dest: Parcel) = protocol?.let { it ->
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach(dest::writeValue)
        } ?: dest.writeInt(0)


        fun writeSleepQuality(dest: Parcel) = sleepQuality?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)


        fun writeSleepImpact(dest: Parcel) = dest.writeStringList(sleepImpact)


        // The flags argument is passed on to each slot's writeToParcel.
        fun writeDetail(dest: Parcel) = detail?.let { map ->
            dest.writeInt(1)
            dest.writeInt(map.size)
            map.forEach { (habitType, sleepDetailSlots) ->
                dest.writeString(habitType.name)
                dest.writeInt(sleepDetailSlots.size)
                sleepDetailSlots.forEach { slot ->
                    slot.writeToParcel(dest,flags)
                }
            }
        } ?: dest.writeInt(0)
        fun writeHistoryUiState(dest: Parcel) = historyUiState?.let {
                dest.writeInt(1)
                dest.writeString(it.name)
            } ?: dest.writeInt(0)
        dest.apply {
            writeString(id)
            writeString(type)
            writeLong(time)
            writeProtocol(dest)
            writeLong(startTime)
            writeLong(endTime)
            writeSleepQuality(dest)
            writeSleepImpact(dest)
            writeDetail(dest)
            writeHistoryUiState(dest)
        }
    }

    /**
     * Only the list screen sets this state; it is not part of the sleep_ JSON fields.
     */
    @JsonClass(generateAdapter = false)
    enum class DetailVisibility {
        SHOW_ONLY_DETAIL,
        DO_NOT_SHOW_DETAIL,
        SHOW_BOTH
    }

}
