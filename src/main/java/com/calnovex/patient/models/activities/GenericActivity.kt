/*
 * Describes one activity entry and flattens it into an Android Parcel and back. writeToParcel and
 * GenericActivityCreator.createFromParcel use the same field order. The three nullable enums go
 * through a 0/1 presence int followed by the constant's name, while nullable strings are written
 * directly.
 */
package com.calnovex.patient.models.activities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericActivity(
  val description: String?,
  val id: String,
  val image: String,
  val intensity: ActivityIntensity?,
  val length: String?,
  val location: MuscleGroup?,
  val position: Posture?,
  val title: String,
  val type: ActivityKind,
  val video: String?,
  val audio: String?,
  val author: String?,
  val preview: String?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(description)
    out.writeString(this.id)
    out.writeString(this.image)
    // The flag is needed because an enum is stored as its name string; 0 means null with no name
    // after it, and 1 means a name follows.
    if (this.intensity == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(this.intensity.name)
    }
    out.writeString(this.length) // might be null
    if (this.location == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(this.location.name)
    }
    if (this.position == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(this.position.name)
    }
    out.writeString(title)
    // type is required, so its name is written without a presence flag.
    out.writeString(type.name)
    out.writeString(video)
    out.writeString(audio)
    out.writeString(author)
    out.writeString(preview)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GenericActivity> = GenericActivityCreator()


    private class GenericActivityCreator : Parcelable.Creator<GenericActivity> {
      // The reads must mirror writeToParcel exactly, because one skipped or swapped read shifts
      // every later field. Required strings use !!, and valueOf throws IllegalArgumentException
      // for a name that is not a constant of the enum.
      override fun createFromParcel(parcel: Parcel): GenericActivity {
        return GenericActivity(
          parcel.readString(),
          parcel.readString()!!,
          parcel.readString()!!,
          if (parcel.readInt() == 0) null else ActivityIntensity.valueOf(parcel.readString()!!),
          parcel.readString(), // might be null
          if (parcel.readInt() == 0) null else MuscleGroup.valueOf(parcel.readString()!!),
          if (parcel.readInt() == 0) null else Posture.valueOf(parcel.readString()!!),
          parcel.readString()!!,
          ActivityKind.valueOf(parcel.readString()!!),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<GenericActivity?> {
        return arrayOfNulls(size)
      }
    }
  }
}
