/*
 * Carries a category name with its list of GenericActivity entries, both through Moshi (the
 * annotation requests a generated adapter) and through Android Parcels, where writeToParcel and
 * the private creator must agree on the field order.
 */
package com.calnovex.patient.models.activities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryWithActivityList(
  val category: String,
  val activities: List<GenericActivity>
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(this.category)
    // The count goes before the entries so that createFromParcel knows how many GenericActivity
    // records to read back.
    out.writeInt(activities.size)
    activities.forEach { it.writeToParcel(out, flags) }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CategoryWithActivityList> = CategoryCreator()


    private class CategoryCreator : Parcelable.Creator<CategoryWithActivityList> {
      override fun createFromParcel(parcel: Parcel): CategoryWithActivityList {
        val category = parcel.readString()
        val generics = parcel.readInt()
        val al = ArrayList<GenericActivity>(generics)
        for (i in 0 until generics) {
          al.add(GenericActivity.CREATOR.createFromParcel(parcel))
        }
        // category!! fails with NullPointerException if the parcel held a null string in that
        // slot.
        return CategoryWithActivityList(
          category!!,
          al
        )
      }

      override fun newArray(size: Int): Array<CategoryWithActivityList?> {
        return arrayOfNulls(size)
      }
    }
  }
}
