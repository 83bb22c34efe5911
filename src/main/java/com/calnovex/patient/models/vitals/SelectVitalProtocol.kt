/*
 * Holds one selectable vital question: a type, the question text and an optional list of answer
 * options. Equality is by value over all three, and Parcelable support lets it be passed in a
 * Parcel; JSON goes through the generated adapter.
 */
package com.calnovex.patient.models.vitals

import android.os.Parcel
import android.os.Parcelable
import app.vitals.history.VitalHistoryBase
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelectVitalProtocol(
  override val type: String,
  val question: String,
  var option: List<String>?,
) : VitalHistoryBase(), Parcelable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelectVitalProtocol) return false

    // equals and hashCode both cover type, question and option, and option is a var, so
    // reassigning it changes the hash.
    if (type != other.type) return false
    if (question != other.question) return false
    if (option != other.option) return false

    return true
  }

  override fun hashCode(): Int {
    var result = type.hashCode()
    result = 31 * result + question.hashCode()
    result = 31 * result + (option?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SelectVitalProtocol(type=$type, question=$question, option=$option)"
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Write order must match the read order in ProtocolCreator.createFromParcel: type, question,
   * then option.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(type)
    parcel.writeString(question)
    parcel.writeStringList(option)
  }

  private class ProtocolCreator : Parcelable.Creator<SelectVitalProtocol> {
    override fun createFromParcel(parcel: Parcel): SelectVitalProtocol {
      return SelectVitalProtocol(parcel.readString()!!, parcel.readString()!!,
          parcel.createStringArrayList())
    }

    override fun newArray(size: Int): Array<SelectVitalProtocol?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SelectVitalProtocol> = ProtocolCreator()
  }
}
