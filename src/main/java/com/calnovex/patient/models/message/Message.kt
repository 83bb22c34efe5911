/*
 * Describes a message with its text, sender, optional doctor, reference and attachments, mapped to
 * JSON by Moshi and sent through Android Parcels by hand. writeToParcel and createFromParcel must
 * list the fields in the same order with the same encodings, because the parcel carries no field
 * names. resolvedAttachments gives callers one attachment list, whether the data arrived as an
 * explicit list or only as a reference.
 */
package com.calnovex.patient.models.message

import android.os.Parcel
import android.os.Parcelable
import com.calnovex.core.models.Doctor
import com.calnovex.utils.moshi.SingleToArray
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message(
    val created: Long,
    val id: String,
    var doctor: Doctor?,
    val type: String,
    @Json(name = "ref_type") val referenceType: MessageContentType?,
    @Json(name = "ref_id") val referenceId: String?,
    @Json(name = "ref_event") val referenceEvent: String?,
    var title: String?,
    val text: String,
    val intent: MessageAction?,
    val sender: String?,
    @Json(name = "category_id") val categoryId: String?,
    val phone: String?,
    val provider: String,
    @SingleToArray val attachment: List<MessageAttachment>?
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(created)
        out.writeString(id)
        out.writeParcelable(doctor, flags)
        out.writeString(type)

        // A nullable enum is written as a 0/1 presence flag followed by the constant's name; the
        // reader's valueOf throws if that name is not a constant of the enum.
        if(referenceType == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(referenceType.name)
        }
        out.writeString(referenceId)
        out.writeString(referenceEvent)
        out.writeString(title)
        out.writeString(text)
        if(intent == null)
            out.writeInt(0)
        else{
            out.writeInt(1)
            out.writeString(intent.name)
        }

        out.writeString(sender)
        out.writeString(categoryId)
        out.writeString(phone)
        out.writeString(provider)

        // After a count, attachments are written with their own writeToParcel rather than
        // writeParcelable, so no class name is stored and the reader must call
        // MessageAttachment.CREATOR directly.
        if(attachment == null)
            out.writeInt(0)
        else{
            out.writeInt(1)
            out.writeInt(attachment.size)
            for(a in attachment) {
                a.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // Arguments follow constructor order, which matches the write order; the !! reads for
            // id, type, text and provider throw if the parcel holds null there.
            return Message(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readParcelable(Message::class.java.classLoader),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else MessageContentType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else MessageAction.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    val list = ArrayList<MessageAttachment>(size)
                    for (i in 0 until size) {
                        list.add(MessageAttachment.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

    // Without explicit attachments, a reference other than a plain message becomes the single attachment.
    val resolvedAttachments: List<MessageAttachment>
        get() = if (attachment.isNullOrEmpty()) {
            // An empty attachment list counts as missing, e.g. attachment = [] with a non-MESSAGE
            // referenceType yields one attachment built from referenceType, referenceId and
            // referenceEvent.
            when(referenceType){
                null, MessageContentType.MESSAGE -> emptyList()
                else -> listOf(
                    MessageAttachment(referenceType, referenceId, referenceEvent, null)
                )
            }
        } else attachment
}
