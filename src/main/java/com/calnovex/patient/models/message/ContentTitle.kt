/*
 * Holds an optional title that Moshi maps to JSON and that goes into an Android Parcel as one
 * nullable string.
 */
package com.calnovex.patient.models.message

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentTitle(val title: String?): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
    }

    /**
     * Named CREATOR so Android finds it as a static field; it reads the title back in the order it
     * was written.
     */
    companion object CREATOR : Parcelable.Creator<ContentTitle> {
        override fun createFromParcel(parcel: Parcel): ContentTitle {
            return ContentTitle(parcel.readString())
        }

        override fun newArray(size: Int): Array<ContentTitle?> {
            return arrayOfNulls(size)
        }
    }
}
