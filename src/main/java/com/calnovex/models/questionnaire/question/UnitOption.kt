/*
 * Declares an answer option holding an id, value, answer and display text. Moshi reads it from
 * JSON, with displayText under "display_text", and it is passed between Android components as a
 * Parcelable. writeToParcel and the CREATOR handle the four strings in one fixed order, and id
 * must be non-null when read back.
 */
package com.calnovex.models.questionnaire.question

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Answer

@JsonClass(generateAdapter = true)
data class UnitOption(
    override val id: String,
    val value: String?,
    val answer: String?,
    @Json(name="display_text")
    val displayText: String?
) : Answer, Parcelable {
    fun optionId(): String {
        return id
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly, because a Parcel is read back by
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(answer)
        parcel.writeString(displayText)
    }

    companion object {

        private class UnitOptionCreator: Parcelable.Creator<UnitOption> {
            override fun createFromParcel(parcel: Parcel): UnitOption {
                // The !! on the first readString throws if id came back null. The other three
                // values may be null.
                return UnitOption(
                    id = parcel.readString()!!,
                    value = parcel.readString(),
                    answer = parcel.readString(),
                    displayText = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<out UnitOption?> = arrayOfNulls(size)
        }

        @JvmField val CREATOR: Parcelable.Creator<UnitOption> = UnitOptionCreator()
    }
}
