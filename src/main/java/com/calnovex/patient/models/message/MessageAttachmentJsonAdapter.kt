/*
 * Converts MessageAttachment to and from JSON with Moshi, using field adapters built once from the
 * Moshi instance given to the constructor. fromJson accepts keys in any order and matches each one
 * against options by index. It builds the attachment only after endObject, so a missing ref_type
 * is reported once the whole object has been read. toJson always writes the four keys in one fixed
 * order.
 */
package com.calnovex.patient.models.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageAttachment>() {
    /**
     * The position of each name here is the case number selectName returns in fromJson, so
     * reordering these names changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ref_type", "ref_id", "ref_event", "content")

    private val referenceTypeAdapter: JsonAdapter<MessageContentType> = moshi.adapter(MessageContentType::class.java,
            emptySet(), "referenceType")

    /**
     * One adapter serves both ref_id and ref_event, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referenceId")

    private val contentTitleAdapter: JsonAdapter<ContentTitle?> = moshi.adapter(ContentTitle::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): MessageAttachment {
        reader.beginObject()

        var referenceType: MessageContentType? = null
        var referenceId: String? = null
        var referenceEvent: String? = null
        var content: ContentTitle? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null ref_type fails here, while a missing ref_type passes the
                    // loop and fails when the attachment is built.
                    referenceType = referenceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceType", "ref_type",
                            reader)
                }
                1 -> referenceId = stringAdapter.fromJson(reader)
                2 -> referenceEvent = stringAdapter.fromJson(reader)
                3 -> content = contentTitleAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unmatched key without consuming it, so both the
                    // name and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only referenceType is required; ref_id, ref_event and content stay null when their keys
        // are absent.
        return MessageAttachment(
                referenceType = referenceType ?: throw Util.missingProperty("referenceType", "ref_type", reader),
                referenceId = referenceId,
                referenceEvent = referenceEvent,
                content = content
        )
    }

    override fun toJson(writer: JsonWriter, attachment: MessageAttachment?) {
        if (attachment == null) {
            // A null attachment is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ref_type")
        referenceTypeAdapter.toJson(writer, attachment.referenceType)
        writer.name("ref_id")
        stringAdapter.toJson(writer, attachment.referenceId)
        writer.name("ref_event")
        stringAdapter.toJson(writer, attachment.referenceEvent)
        writer.name("content")
        contentTitleAdapter.toJson(writer, attachment.content)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 39 matches the result exactly: 21 characters for "GeneratedJsonAdapter(",
        // 17 for the class name and 1 for the closing parenthesis.
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("MessageAttachment").append(')').toString()
    }
}
