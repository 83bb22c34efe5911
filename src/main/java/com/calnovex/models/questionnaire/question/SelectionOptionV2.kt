/*
 * Parcelable answer option with an id and optional value, description and questionnaire strings,
 * also read from JSON through its generated Moshi adapter.
 */
package com.calnovex.models.questionnaire.question

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import m4.Answer

@JsonClass(generateAdapter = true)
open class SelectionOptionV2(
    override val id: String,
    val value: String?,
    val description: String? = null,
    val questionnaire: String? = null
) : Answer, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Strings go out in the fixed order id, value, description, questionnaire, and
     * createFromParcel reads them back in that same order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(value)
        out.writeString(description)
        out.writeString(questionnaire)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionOptionV2> = object : Parcelable.Creator<SelectionOptionV2> {
            // The id is forced non-null with !!, so a parcel whose first string is null throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel) = SelectionOptionV2(
                id = parcel.readString()!!,
                value = parcel.readString(),
                description = parcel.readString(),
                questionnaire = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<SelectionOptionV2>(size)
        }
    }
}
