/*
 * Carries a nutrient id, an optional amount and a unit string, and can be sent as JSON or in an
 * Android Parcel.
 */
package com.calnovex.patient.models.food

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NutrientForPost(
  val id: Int,
  val value: Float?,
  val unit: String
) : Parcelable {
  override fun describeContents() = 0

  /**
   * createFromParcel must read in this same order: value 2.5 is written as id, 1, 2.5, unit, and a
   * null value as id, 0, unit.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    // presence flag for the nullable value
    if (value == null)
      out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeFloat(value)
    }
    out.writeString(unit)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NutrientForPost> = object : Parcelable.Creator<NutrientForPost> {
      override fun createFromParcel(input: Parcel) = NutrientForPost(
        id = input.readInt(),
        value = if (input.readInt() == 0) null else input.readFloat(),
        unit = input.readString()!!
      )

      override fun newArray(size: Int) = arrayOfNulls<NutrientForPost>(size)
    }
  }
}
