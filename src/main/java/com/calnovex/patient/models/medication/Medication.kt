/*
 * Medication describes a medicine by its name, an optional dose, a list of weekdays and a schedule
 * of counts per time of day. Moshi maps it to JSON under the keys "as_needed" and "record", and
 * the Parcelable code copies it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and presence-flag layout, because the
 * parcel is read back strictly by position. Equality and hashing use only id.
 * getAsNeededAdherenceForTheDay totals as-needed doses for one day, and validate lists the fields
 * that are missing for the medication's type.
 */
package com.calnovex.patient.models.medication

import android.os.Parcel
import android.os.Parcelable
import calendar.WeekDates
import com.calnovex.core.models.Weekday
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A null isAsNeeded is treated like false everywhere in this class, because each check tests
 * against true.
 */
@JsonClass(generateAdapter = true)
open class Medication(
    var name: String,
    val id: String?,
    @Json(name = "as_needed")
    var isAsNeeded: Boolean?,
    var notes: String?,
    var archived: Long?,
    var dose: String?,
    var day: List<Weekday>?,
    @Json(name = "record")
    var schedule: Map<TimeOfDay, Int>?
) : Parcelable {
    /**
     * Builds a Medication with a null id. Under equals, such an instance is equal to every other
     * Medication whose id is also null.
     */
    constructor(
        name: String,
        dose: String?,
        schedule: Map<TimeOfDay, Int>?,
        isAsNeeded: Boolean?,
        notes: String?,
        archived: Long?,
        day: List<Weekday>?
    ) : this(
        name = name,
        id = null,
        isAsNeeded = isAsNeeded,
        notes = notes,
        archived = archived,
        dose = dose,
        day = day,
        schedule = schedule
    )

    /**
     * Sums the counts of every as-needed compliance whose time falls within the day containing
     * timeInMillis, grouped by time of day. For example, records {Morning:1} and {Morning:2,
     * Night:1} on that day give {Morning:3, Night:1}. A null or empty list, or no entries on that
     * day, gives an empty map.
     */
    fun getAsNeededAdherenceForTheDay(
        timeInMillis: Long,
        asNeededCompliances: List<AsNeededCompliance>?,
        dateUtils: WeekDates = WeekDates()
    ): Map<TimeOfDay, Int> {
        // Both null and false are rejected here, so only medications explicitly marked as-needed
        // reach the summing step.
        if (isAsNeeded != true) {
            throw java.lang.IllegalArgumentException("This medicine is not As Needed type")
        }
        val compliances = mutableMapOf<TimeOfDay, Int>()
        val startMillis = dateUtils.startOfDay(timeInMillis)
        // The upper bound is 999 ms past the value endOfDay returns. The range is inclusive at
        // both ends.
        val endMillis = dateUtils.endOfDay(timeInMillis) + 999
        asNeededCompliances?.filter { it.time in (startMillis..endMillis) }?.forEach { compliance ->
            compliance.record?.keys?.forEach { timeOfDay ->
                val record = compliance.record?.get(timeOfDay)
                // A time-of-day key whose value is null still appears in the result and adds 0 to
                // it.
                val value = if (compliances.containsKey(timeOfDay))
                    compliances[timeOfDay]!! + (record ?: 0)
                else
                    (record ?: 0)

                compliances[timeOfDay] = value
            }
        }
        return compliances
    }

    @JsonClass(generateAdapter = false)
    enum class TimeOfDay(val time: String) {
        @Json(name = "morning")
        Morning("morning"),

        @Json(name = "afternoon")
        Afternoon("afternoon"),

        @Json(name = "evening")
        Evening("evening"),

        @Json(name = "night")
        Night("night")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two Medications with the same id are equal even when every other field differs, and hashCode
     * follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Medication) {
            return other.id == id
        }
        return false
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * Unlike toString, this adds no trailing space when dose is null: name "A" with no dose gives
     * "A" here but "A " from toString.
     */
    fun getFullName(): String {
        return if (dose != null) "$name $dose" else name
    }

    override fun toString(): String {
        return "$name ${dose.orEmpty()}"
    }

    /**
     * Every nullable field except the strings is written as an int presence flag, then its value
     * only when the flag is 1. Strings go through writeString, which can carry null directly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(id)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val asNeeded = isAsNeeded
        if (asNeeded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (asNeeded) 1 else 0)
        }
        out.writeString(notes)
        val archivedAt = archived
        if (archivedAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(archivedAt)
        }
        out.writeString(dose)
        val days = day
        if (days == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(days.size)
            for (weekday in days) {
                // Weekdays are written by constant name and read back with Weekday.valueOf, so
                // both sides must use the same constant names.
                out.writeString(weekday.name)
            }
        }
        val timesOfDay = schedule
        if (timesOfDay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(timesOfDay.size)
            // Entries are written in the map's iteration order, and createFromParcel reads them
            // into a LinkedHashMap, which keeps that order.
            for ((timeOfDay, count) in timesOfDay) {
                out.writeString(timeOfDay.name)
                out.writeInt(count)
            }
        }
    }

    enum class ValidationError {
        NAME_NOT_PRESENT,
        SCHEDULE_TIME_OF_DAY_NOT_PRESENT,
        SCHEDULE_DAYS_OF_WEEK_NOT_PRESENT
    }

    /**
     * Reports at most two errors. A missing name is always checked. For a medication that is not
     * as-needed, a missing schedule is reported first, and the weekdays are checked only once the
     * schedule is present. For example, an empty name with a null schedule gives
     * [NAME_NOT_PRESENT, SCHEDULE_TIME_OF_DAY_NOT_PRESENT].
     */
    fun validate(): List<ValidationError> {
        val validationErrors = mutableListOf<ValidationError>()

        if (name.isEmpty())
            validationErrors.add(ValidationError.NAME_NOT_PRESENT)

        if (isAsNeeded != true) {
            if (schedule.isNullOrEmpty())
                validationErrors.add(ValidationError.SCHEDULE_TIME_OF_DAY_NOT_PRESENT)
            else if (day.isNullOrEmpty())
                validationErrors.add(ValidationError.SCHEDULE_DAYS_OF_WEEK_NOT_PRESENT)
        }

        return validationErrors
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Medication> = object : Parcelable.Creator<Medication> {
            override fun createFromParcel(parcel: Parcel): Medication {
                // The !! holds because writeToParcel writes name first and name is non-null.
                val name = parcel.readString()!!
                val id = parcel.readString()
                // The value int is read only when the presence flag is non-zero, which mirrors the
                // writer.
                val isAsNeeded = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val notes = parcel.readString()
                val archived = if (parcel.readInt() == 0) null else parcel.readLong()
                val dose = parcel.readString()
                val day = if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    val days = ArrayList<Weekday>(count)
                    repeat(count) {
                        // A constant name that valueOf does not recognise throws
                        // IllegalArgumentException and aborts the whole read.
                        days.add(Weekday.valueOf(parcel.readString()!!))
                    }
                    days
                }
                val schedule = if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    val timesOfDay = LinkedHashMap<TimeOfDay, Int>(count)
                    repeat(count) {
                        timesOfDay[TimeOfDay.valueOf(parcel.readString()!!)] = parcel.readInt()
                    }
                    timesOfDay
                }
                // The arguments are passed by position, so their order must match the primary
                // constructor's parameter order.
                return Medication(name, id, isAsNeeded, notes, archived, dose, day, schedule)
            }

            override fun newArray(size: Int): Array<Medication?> {
                return arrayOfNulls(size)
            }
        }
    }
}
