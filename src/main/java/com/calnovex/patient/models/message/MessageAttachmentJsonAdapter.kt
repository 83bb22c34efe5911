package com.calnovex.patient.models.message

import di.JsonAdapter
import di.JsonReader
import di.JsonWriter
import di.Moshi
import fi.Util

class MessageAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageAttachment>() {
    /**
     * Option indexes 0 to 3 follow this order and are matched in the when below; reordering the
     * names changes which field each index fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("ref_type", "ref_id", "ref_event", "content")

    private val referenceTypeAdapter: JsonAdapter<MessageContentType> = moshi.f(MessageContentType::class.java,
            emptySet(), "referenceType")

    /**
     * One nullable adapter serves both ref_id and ref_event, since the two have the same type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.f(String::class.java, emptySet(), "referenceId")

    private val contentTitleAdapter: JsonAdapter<ContentTitle?> = moshi.f(ContentTitle::class.java, emptySet(), "content")

    override fun b(reader: JsonReader): MessageAttachment {
        reader.b()

        var referenceType: MessageContentType? = null
        var referenceId: String? = null
        var referenceEvent: String? = null
        var content: ContentTitle? = null

        while (reader.D()) {
            when (reader.n0(options)) {
                0 -> {
                    // An explicit JSON null for ref_type fails here, while a missing key fails
                    // after the loop instead.
                    referenceType = referenceTypeAdapter.b(reader) ?: throw Util.u("referenceType", "ref_type",
                            reader)
                }
                1 -> referenceId = stringAdapter.b(reader)
                2 -> referenceEvent = stringAdapter.b(reader)
                3 -> content = contentTitleAdapter.b(reader)
                -1 -> {
                    reader.r0()
                    reader.s0()
                }
            }
        }
        reader.i()
        // ref_type is the only required key; the other three stay null when absent.
        return MessageAttachment(
                referenceType = referenceType ?: throw Util.l("referenceType", "ref_type", reader),
                referenceId = referenceId,
                referenceEvent = referenceEvent,
                content = content
        )
    }

    override fun j(writer: JsonWriter, attachment: MessageAttachment?) {
        // A null attachment is rejected rather than written as JSON null; callers who need null
        // must wrap the adapter.
        if (attachment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, nulls included, so the output always has all four keys.
        writer.e()
        writer.U("ref_type")
        referenceTypeAdapter.j(writer, attachment.referenceType)
        writer.U("ref_id")
        stringAdapter.j(writer, attachment.referenceId)
        writer.U("ref_event")
        stringAdapter.j(writer, attachment.referenceEvent)
        writer.U("content")
        contentTitleAdapter.j(writer, attachment.content)
        writer.D()
    }

    override fun toString(): String {
        // 39 is the exact length of the resulting string, so the builder never grows.
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("MessageAttachment").append(')').toString()
    }
}
