/*
 * Converts Message to and from a flat JSON object with Moshi, using one field adapter for each
 * kind of value. fromJson collects the fields into nullable locals as keys arrive in any order. It
 * then enforces the required keys, which are created, id, type, text and provider, when it builds
 * the Message. Attachments are decoded through a list adapter that carries the SingleToArray
 * qualifier. toJson writes all fifteen keys in a fixed order.
 */
package com.calnovex.patient.models.message

import com.calnovex.core.models.Doctor
import com.calnovex.utils.moshi.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    /**
     * The index of each name is its case number in fromJson; for example, "provider" is at
     * position 13 and "attachment" at position 14.
     */
    private val options = JsonReader.Options.of(
            "created", "id", "doctor", "type", "ref_type", "ref_id", "ref_event",
            "title", "text", "intent", "sender", "category_id", "phone", "provider",
            "attachment"
    )

    /**
     * The value is read as a non-null Long; a JSON null for created is rejected in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "created")

    /**
     * Despite its "id" label, this adapter also reads type, text and provider, and each of these
     * throws on a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val doctorAdapter: JsonAdapter<Doctor?> = moshi.adapter(Doctor::class.java, emptySet(), "doctor")

    private val referenceTypeAdapter: JsonAdapter<MessageContentType?> =
            moshi.adapter(MessageContentType::class.java, emptySet(), "referenceType")

    /**
     * This adapter is used for every optional string: referenceId, referenceEvent, title, sender,
     * categoryId and phone.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referenceId")

    private val intentTypeAdapter: JsonAdapter<MessageAction?> =
            moshi.adapter(MessageAction::class.java, emptySet(), "intent")

    // Qualifier annotations are read reflectively from this field by its name
    @field:SingleToArray
    private val nullableListOfMessageAttachmentAtSingleToArrayAdapter: JsonAdapter<List<MessageAttachment>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MessageAttachment::class.java), Types.getFieldJsonQualifierAnnotations(MessageJsonAdapter::class.java,
            "nullableListOfMessageAttachmentAtSingleToArrayAdapter"), "attachment")

    override fun fromJson(reader: JsonReader): Message {
        reader.beginObject()

        // Every field starts as null, so a null required field after the loop means its key never
        // appeared.
        var created: Long? = null
        var id: String? = null
        var doctor: Doctor? = null
        var type: String? = null
        var referenceType: MessageContentType? = null
        var referenceId: String? = null
        var referenceEvent: String? = null
        var title: String? = null
        var text: String? = null
        var intent: MessageAction? = null
        var sender: String? = null
        var categoryId: String? = null
        var phone: String? = null
        var provider: String? = null
        var attachment: List<MessageAttachment>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // This throw covers an explicit null; a created key that never appears is
                    // caught when the Message is built.
                    created = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                            "created", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    doctor = doctorAdapter.fromJson(reader)
                }
                3 -> {
                    // The type key is parsed with the same non-null string adapter as id, text and
                    // provider.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                4 -> {
                    referenceType = referenceTypeAdapter.fromJson(reader)
                }
                5 -> {
                    referenceId = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    referenceEvent = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                9 -> {
                    intent = intentTypeAdapter.fromJson(reader)
                }
                10 -> {
                    sender = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                }
                14 -> {
                    // The list is produced by whatever adapter Moshi resolves for the
                    // SingleToArray qualifier; an absent key leaves it null.
                    attachment = nullableListOfMessageAttachmentAtSingleToArrayAdapter.fromJson(reader)
                }
                -1 -> {
                    // For example, with
                    // {"id":"a","created":5,"type":"t","text":"x","provider":"p","extra":1},
                    // "extra" gives -1 and is skipped, and every optional field stays null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so this order must follow the Message constructor; a
        // missing provider, for instance, throws missingProperty after all keys have been read.
        return Message(
                created ?: throw Util.missingProperty("created", "created", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                doctor,
                type ?: throw Util.missingProperty("type", "type", reader),
                referenceType,
                referenceId,
                referenceEvent,
                title,
                text ?: throw Util.missingProperty("text", "text", reader),
                intent,
                sender,
                categoryId,
                phone,
                provider ?: throw Util.missingProperty("provider", "provider", reader),
                attachment
        )
    }

    override fun toJson(writer: JsonWriter, message: Message?) {
        if (message == null) {
            // A null message is refused rather than emitted as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created")
        // message.created is passed as a Long to the adapter built for Long::class.java.
        longAdapter.toJson(writer, message.created)
        writer.name("id")
        stringAdapter.toJson(writer, message.id)
        writer.name("doctor")
        doctorAdapter.toJson(writer, message.doctor)
        writer.name("type")
        stringAdapter.toJson(writer, message.type)
        writer.name("ref_type")
        referenceTypeAdapter.toJson(writer, message.referenceType)
        writer.name("ref_id")
        nullableStringAdapter.toJson(writer, message.referenceId)
        writer.name("ref_event")
        nullableStringAdapter.toJson(writer, message.referenceEvent)
        writer.name("title")
        nullableStringAdapter.toJson(writer, message.title)
        writer.name("text")
        stringAdapter.toJson(writer, message.text)
        writer.name("intent")
        intentTypeAdapter.toJson(writer, message.intent)
        writer.name("sender")
        nullableStringAdapter.toJson(writer, message.sender)
        writer.name("category_id")
        nullableStringAdapter.toJson(writer, message.categoryId)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, message.phone)
        writer.name("provider")
        stringAdapter.toJson(writer, message.provider)
        writer.name("attachment")
        // The attachment list is written through the same qualified adapter that reads it.
        nullableListOfMessageAttachmentAtSingleToArrayAdapter.toJson(writer, message.attachment)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 = 21 characters for "GeneratedJsonAdapter(" + 7 for "Message" + 1 for ")".
        return StringBuilder(29).append("GeneratedJsonAdapter(").append("Message").append(')').toString()
    }
}
