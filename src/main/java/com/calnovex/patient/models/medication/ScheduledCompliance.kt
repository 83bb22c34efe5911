/*
 * Represents one scheduled compliance record for a medication, defaulting to a weekly schedule,
 * and can travel through an Android Parcel or Java serialization. equals and hashCode share the
 * fields medication, type and time, so sets and maps treat records that match on those fields as
 * duplicates. writeToParcel and CREATOR must keep the same field order, and enums are stored by
 * their names.
 */
package com.calnovex.patient.models.medication

import app.adherence.Compliance
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ScheduledCompliance(
  override val medication: String,
  override val type: MedicationReminderType = MedicationReminderType.SCHEDULED_WEEKLY,
  override val time: Long,
  override val interval: MedicationFrequency = MedicationFrequency.WEEKLY,
  val status: MedicationComplianceLevel
) : Compliance(), Parcelable, Serializable {

  // Equality ignores interval and status.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Exact class check, so an instance of any subclass is never equal to a ScheduledCompliance.
    if (ScheduledCompliance::class.java != other?.javaClass) return false
    other as ScheduledCompliance
    if (medication != other.medication) return false
    if (type != other.type) return false
    return time == other.time
  }

  override fun hashCode(): Int {
    // Combines the same three fields that equals compares, so equal records always get equal hash
    // codes.
    return (medication.hashCode() * 31 + type.hashCode()) * 31 + time.hashCode()
  }

  override fun toString(): String {
    return "ScheduledCompliance(medication=" + medication + ", type=" + type + ", time=" + time +
        ", interval=" + interval + ", status=" + status + ")"
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(medication)
    out.writeString(type.name)
    out.writeLong(time)
    out.writeString(interval.name)
    out.writeString(status.name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ScheduledCompliance> {
      override fun createFromParcel(parcel: Parcel): ScheduledCompliance {
        // Reads in the order writeToParcel wrote: medication, type, time, interval, status. A null
        // string throws at !!, and an unknown enum name throws from valueOf.
        return ScheduledCompliance(
            parcel.readString()!!,
            MedicationReminderType.valueOf(parcel.readString()!!),
            parcel.readLong(),
            MedicationFrequency.valueOf(parcel.readString()!!),
            MedicationComplianceLevel.valueOf(parcel.readString()!!)
        )
      }

      override fun newArray(size: Int): Array<ScheduledCompliance?> {
        return arrayOfNulls(size)
      }
    }
  }
}
