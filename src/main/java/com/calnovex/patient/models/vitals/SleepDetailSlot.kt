/*
 * Represents a stretch of the day as start and end minute offsets, with value equality, Parcelable
 * support and a helper that formats the range as hour labels. generateSlots builds the even grid
 * of slots that splits a day. formatRange turns one slot into a display string through a WeekDates
 * instance.
 */
package com.calnovex.patient.models.vitals

import android.os.Parcel
import android.os.Parcelable
import calendar.WeekDates
import com.squareup.moshi.JsonClass
import java.util.TimeZone

@JsonClass(generateAdapter = true)
class SleepDetailSlot(
  val start: Int,
  val end: Int,
) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SleepDetailSlot) return false

    if (start != other.start) return false
    if (end != other.end) return false

    return true
  }

  override fun hashCode(): Int {
    var result = start
    result = 31 * result + end
    return result
  }

  override fun toString(): String {
    return "SleepDetailSlot(start=$start, end=$end)"
  }

  fun formatRange(dateUtils: WeekDates): String {
    val endMillis = end * dateUtils.getMinuteMillis()
    val endTime = dateUtils.formatMillis(endMillis, "h a", timeZone = TimeZone.getTimeZone("UTC"))
    // The start time drops its AM/PM marker when both ends fall in the same half of the day.
    val any =
        (start in 0..719 && end in 0..719) || (start in 720..1439 && end in 720..1439)
    // Example: start 60 and end 120 both lie in 0..719, so the start uses "h"; start 660 and end
    // 720 straddle the boundary, so the start keeps "h a".
    val pattern = if (any) {
      "h"
    } else {
      "h a"
    }
    val startMillis = start * dateUtils.getMinuteMillis()
    val startTime =
        dateUtils.formatMillis(startMillis, pattern, timeZone = TimeZone.getTimeZone("UTC"))
    return "%s - %s".format(startTime, endTime)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(start)
    parcel.writeInt(end)
  }

  private class SleepSlotCreator : Parcelable.Creator<SleepDetailSlot> {
    override fun createFromParcel(parcel: Parcel): SleepDetailSlot {
      return SleepDetailSlot(parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<SleepDetailSlot?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SleepDetailSlot> = SleepSlotCreator()
    /**
     * Slot count is 1440 / slotMinutes with integer division: 60 gives 24 one-hour slots from 0-60
     * to 1380-1440, 100 gives 14 slots ending at 1400, and 0 throws ArithmeticException.
     */
    fun generateSlots(slotMinutes: Int = 60): List<SleepDetailSlot> {
      val numSlots = 24 * 60 / slotMinutes
      return (0 until numSlots).map { index ->
        SleepDetailSlot(index * slotMinutes, (index + 1) * slotMinutes)
      }
    }
  }
}
