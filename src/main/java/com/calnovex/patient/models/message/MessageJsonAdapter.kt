package com.calnovex.patient.models.message

import com.calnovex.core.models.Doctor
import com.calnovex.utils.moshi.SingleToArray
import di.JsonAdapter
import di.JsonReader
import di.JsonWriter
import di.Moshi
import di.Types
import fi.Util

class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    /**
     * Indexes 0 to 14 in the when below follow this key order, so a key must be added at the end
     * or every case renumbered.
     */
    private val options = JsonReader.Options.a(
            "created", "id", "doctor", "type", "ref_type", "ref_id", "ref_event",
            "title", "text", "intent", "sender", "category_id", "phone", "provider",
            "attachment"
    )

    /**
     * The adapter for a primitive long is non-null; a JSON null surfaces as null and is rejected
     * for created.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.f(Long::class.java, emptySet(), "created")

    /**
     * This adapter is shared by the required strings id, type, text and provider; each one throws
     * on an explicit null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(), "id")

    private val doctorAdapter: JsonAdapter<Doctor?> = moshi.f(Doctor::class.java, emptySet(), "doctor")

    private val referenceTypeAdapter: JsonAdapter<MessageContentType?> =
            moshi.f(MessageContentType::class.java, emptySet(), "referenceType")

    /**
     * Shared by every optional string field; unlike stringAdapter, null is kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.f(String::class.java, emptySet(), "referenceId")

    private val intentTypeAdapter: JsonAdapter<MessageAction?> =
            moshi.f(MessageAction::class.java, emptySet(), "intent")

    // Qualifier annotations are read reflectively from this field by its name
    @field:SingleToArray
    private val nullableListOfMessageAttachmentAtSingleToArrayAdapter: JsonAdapter<List<MessageAttachment>?> =
            moshi.f(Types.k(List::class.java,
            MessageAttachment::class.java), Types.f(MessageJsonAdapter::class.java,
            "nullableListOfMessageAttachmentAtSingleToArrayAdapter"), "attachment")

    override fun b(reader: JsonReader): Message {
        reader.b()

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

        while (reader.D()) {
            when (reader.n0(options)) {
                0 -> {
                    // An explicit null is rejected while reading, and a missing key is rejected
                    // after the loop; both name the field and its JSON key.
                    created = longAdapter.b(reader) ?: throw Util.u("created",
                            "created", reader)
                }
                1 -> {
                    id = stringAdapter.b(reader) ?: throw Util.u("id", "id", reader)
                }
                2 -> {
                    doctor = doctorAdapter.b(reader)
                }
                3 -> {
                    type = stringAdapter.b(reader) ?: throw Util.u("type", "type", reader)
                }
                4 -> {
                    referenceType = referenceTypeAdapter.b(reader)
                }
                5 -> {
                    referenceId = nullableStringAdapter.b(reader)
                }
                6 -> {
                    referenceEvent = nullableStringAdapter.b(reader)
                }
                7 -> {
                    title = nullableStringAdapter.b(reader)
                }
                8 -> {
                    text = stringAdapter.b(reader) ?: throw Util.u("text", "text", reader)
                }
                9 -> {
                    intent = intentTypeAdapter.b(reader)
                }
                10 -> {
                    sender = nullableStringAdapter.b(reader)
                }
                11 -> {
                    categoryId = nullableStringAdapter.b(reader)
                }
                12 -> {
                    phone = nullableStringAdapter.b(reader)
                }
                13 -> {
                    provider = stringAdapter.b(reader) ?: throw Util.u("provider", "provider", reader)
                }
                14 -> {
                    // attachment may be absent or null; it is not defaulted to an empty list.
                    attachment = nullableListOfMessageAttachmentAtSingleToArrayAdapter.b(reader)
                }
                -1 -> {
                    reader.r0()
                    reader.s0()
                }
            }
        }
        reader.i()
        // Required in the input: created, id, type, text, provider. All other fields may be
        // missing.
        return Message(
                created ?: throw Util.l("created", "created", reader),
                id ?: throw Util.l("id", "id", reader),
                doctor,
                type ?: throw Util.l("type", "type", reader),
                referenceType,
                referenceId,
                referenceEvent,
                title,
                text ?: throw Util.l("text", "text", reader),
                intent,
                sender,
                categoryId,
                phone,
                provider ?: throw Util.l("provider", "provider", reader),
                attachment
        )
    }

    override fun j(writer: JsonWriter, message: Message?) {
        // Null messages are refused; writing null needs a nullSafe wrapper.
        if (message == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen keys are always written, nulls as JSON null, in the same order as options.
        writer.e()
        writer.U("created")
        longAdapter.j(writer, message.created)
        writer.U("id")
        stringAdapter.j(writer, message.id)
        writer.U("doctor")
        doctorAdapter.j(writer, message.doctor)
        writer.U("type")
        stringAdapter.j(writer, message.type)
        writer.U("ref_type")
        referenceTypeAdapter.j(writer, message.referenceType)
        writer.U("ref_id")
        nullableStringAdapter.j(writer, message.referenceId)
        writer.U("ref_event")
        nullableStringAdapter.j(writer, message.referenceEvent)
        writer.U("title")
        nullableStringAdapter.j(writer, message.title)
        writer.U("text")
        stringAdapter.j(writer, message.text)
        writer.U("intent")
        intentTypeAdapter.j(writer, message.intent)
        writer.U("sender")
        nullableStringAdapter.j(writer, message.sender)
        writer.U("category_id")
        nullableStringAdapter.j(writer, message.categoryId)
        writer.U("phone")
        nullableStringAdapter.j(writer, message.phone)
        writer.U("provider")
        stringAdapter.j(writer, message.provider)
        writer.U("attachment")
        nullableListOfMessageAttachmentAtSingleToArrayAdapter.j(writer, message.attachment)
        writer.D()
    }

    override fun toString(): String {
        // 29 is the exact length of the resulting string.
        return StringBuilder(29).append("GeneratedJsonAdapter(").append("Message").append(')').toString()
    }
}
