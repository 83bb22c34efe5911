/*
 * Holds one video string, which Moshi can read from JSON. For parcels it is a single string that
 * writeToParcel writes and CREATOR reads back at the same position.
 */
package com.calnovex.patient.models.learn

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineVideo(
    val video: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InlineVideo> =
            object : Parcelable.Creator<InlineVideo> {
                override fun createFromParcel(`in`: Parcel): InlineVideo {
                    // The !! throws if the parcel holds null here, since the constructor takes a
                    // non-null String.
                    return InlineVideo(`in`.readString()!!)
                }

                override fun newArray(size: Int): Array<InlineVideo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(video)
    }

}
