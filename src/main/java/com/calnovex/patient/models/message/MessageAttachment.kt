/*
 * Holds a message's reference type, id and event plus an optional content title, read from JSON
 * under the ref_* keys and passed between Android components as a Parcelable. The parcel layout is
 * the type's enum name, then the id, then the event, then an int flag that is followed by the
 * ContentTitle fields only when content is present.
 */
package com.calnovex.patient.models.message

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageAttachment(

    @Json(name = "ref_type") val referenceType: MessageContentType,
    @Json(name = "ref_id") val referenceId: String?,
    @Json(name = "ref_event") val referenceEvent: String?,

    val content: ContentTitle?

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MessageAttachment> {
        /**
         * Reads the fields in the same order writeToParcel writes them, so changing one side
         * without the other misreads every later field.
         */
        override fun createFromParcel(parcel: Parcel) =
            MessageAttachment(
                MessageContentType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                    if (parcel.readInt() == 0) null else ContentTitle.CREATOR.createFromParcel(parcel)
            )
        override fun newArray(size: Int) = arrayOfNulls<MessageAttachment>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(referenceType.name)
        out.writeString(referenceId)
        out.writeString(referenceEvent)
        // A 0 flag stands for null content, so createFromParcel reads no ContentTitle fields after
        // it.
        if (content == null) out.writeInt(0) else {
            out.writeInt(1)
            content.writeToParcel(out, flags)
        }

    }
}
