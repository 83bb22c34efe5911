/*
 * Models one heart-rate reading as vital-history content. It holds an optional id, type, time and
 * protocol list, exposed through the ContentModel accessors, plus questionnaire fields, a
 * regularity flag and an integer value. A secondary constructor builds a reading from a HeartRate,
 * and the class renders its own display text and passes through Parcels. CREATOR reads back the
 * Parcel layout field by field as writeToParcel wrote it, so both must keep the same order and the
 * same null flags.
 */
package com.calnovex.patient.models.vitals

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.profile.common.StringResIds
import app.profile.common.VitalDefaults
import app.vitals.history.ContentModel
import app.vitals.history.VitalHistoryBase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartRateVital(
    private val id: String?,

    private val type: String?,

    private val time: Long?,

    private val protocol: List<VitalHistoryBase>?,

    val question: String?,

    @Json(name = "question_type")
    val questionType: String?,

    val option: List<String>?,

    @Json(name = "measurement_location")
    val measurementLocation: String?,

    @Json(name = "regular")
    val isRegular: Boolean?,

    val value: Int
) : ContentModel(), Parcelable {

  /**
   * Copies only the HeartRate's number, not its unit, and starts id, protocol and every question
   * field as null.
   */
  constructor(
      heartRate: HeartRate,
      dateTime: Long?,
      isRegular: Boolean? = null,
      type: String?
  ) : this(id = null,
      type = type,
      time = dateTime,
      protocol = null,
      question = null,
      questionType = null,
      option = null,
      measurementLocation = null,
      isRegular = isRegular,
      value = heartRate.value)

  override fun getKey(): String? = id

  override fun getLabel(): String? = type

  override fun getTimestamp(): Long? = time

  override fun getItems(): List<VitalHistoryBase>? = protocol

  override fun getDisplayName(context: Context): String =
    isRegular?.let {
      context.getString(if (isRegular) StringResIds.regular else StringResIds.irregular)
    } ?: ""

  override fun getDescription(context: Context): String =
    "$value ${VitalDefaults.heartRateUnit()}"

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(type)
    // Each nullable primitive is preceded by a flag, 0 for null and 1 for present, which
    // createFromParcel tests before reading the value.
    if (time == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(time)
    }
    if (protocol == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The size goes first so the reader can allocate its list and repeat exactly that many
      // reads.
      dest.writeInt(protocol.size)
      for (i in protocol) {
        dest.writeValue(i)
      }
    }
    dest.writeString(question)
    dest.writeString(questionType)
    // The option list needs no flag because writeStringList and createStringArrayList encode a
    // null list themselves.
    dest.writeStringList(option)
    dest.writeString(measurementLocation)
    if (isRegular == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // For isRegular = false this writes 1 then 0, which the reader turns back into false; a null
      // writes only the 0 flag.
      dest.writeInt(if (isRegular) 1 else 0)
    }
    dest.writeInt(value)
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<HeartRateVital> {
      override fun createFromParcel(p: Parcel): HeartRateVital {
        return HeartRateVital(
            p.readString(),
            p.readString(),
            if (p.readInt() == 0) null else p.readLong(),
            if (p.readInt() == 0) null else p.readInt().let { size ->
              ArrayList<VitalHistoryBase>(size).apply {
                repeat(size) {
                  // Each element is read with this class's class loader and then cast, so a value
                  // that is not a VitalHistoryBase fails here with a ClassCastException.
                  add(p.readValue(HeartRateVital::class.java.classLoader) as VitalHistoryBase) }
              }
            },
            p.readString(),
            p.readString(),
            p.createStringArrayList(),
            p.readString(),
            if (p.readInt() != 0) p.readInt() != 0 else null,
            p.readInt())
      }

      override fun newArray(size: Int): Array<HeartRateVital?> {
        return arrayOfNulls(size)
      }
    }
  }
}
