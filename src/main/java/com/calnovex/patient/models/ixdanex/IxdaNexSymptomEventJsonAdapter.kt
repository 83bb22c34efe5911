/*
 * Maps IxdaNexSymptomEvent to and from JSON with six keys, sharing one string adapter among id,
 * type and event_type. fromJson accepts keys in any order and drops unknown ones. It throws when a
 * required field is absent or null, while question and experienced stay null when missing. toJson
 * reads the event's name, timestamp and label properties for the type, time and event_type keys,
 * so a round trip reproduces the input only if those properties return what the constructor
 * received.
 */
package com.calnovex.patient.models.ixdanex

import com.calnovex.patient.models.response.Question
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for IxdaNexSymptomEvent; id, type, time and event_type are required, while
 * question and experienced may be absent or null.
 */
class IxdaNexSymptomEventJsonAdapter(moshi: Moshi) : JsonAdapter<IxdaNexSymptomEvent>() {
    /**
     * Indexes 0 to 5 follow this key order and the when branches below depend on it; event_type is
     * the only key whose name differs from its Kotlin variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "time", "event_type", "question", "experienced")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "time")

    private val questionListAdapter: JsonAdapter<List<Question>> = moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(), "question")

    /**
     * This adapter is requested as the boxed Boolean type, matching the nullable experienced
     * value, while the adapters above use primitive types.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "experienced")

    override fun toString(): String {
        // Capacity 43 is the exact length of "GeneratedJsonAdapter(IxdaNexSymptomEvent)".
        val description = StringBuilder(43)
                .append("GeneratedJsonAdapter(")
                .append("IxdaNexSymptomEvent")
                .append(')')
                .toString()
        return description
    }

    override fun fromJson(reader: JsonReader): IxdaNexSymptomEvent {
        reader.beginObject()

        var id: String? = null
        var type: String? = null
        var time: Long? = null
        var eventType: String? = null
        var question: List<Question>? = null
        var experienced: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    time = longAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                }
                3 -> {
                    eventType = stringAdapter.fromJson(reader)
                    if (eventType == null) {
                        // The exception carries both the Kotlin name eventType and the JSON key
                        // event_type.
                        throw Util.unexpectedNull("eventType", "event_type", reader)
                    }
                }
                4 -> {
                    // No null check here: question and experienced keep whatever the adapter
                    // returns, including null, and stay null if their keys never appear.
                    question = questionListAdapter.fromJson(reader)
                }
                5 -> {
                    experienced = booleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Only the four required fields are checked; for {"id":"a","type":"t","time":5} the id,
        // type and time checks pass and the event_type check throws.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }

        if (time == null) {
            throw Util.missingProperty("time", "time", reader)
        }

        if (eventType == null) {
            throw Util.missingProperty("eventType", "event_type", reader)
        }

        return IxdaNexSymptomEvent(
                id = id,
                type = type,
                time = time,
                eventType = eventType,
                question = question,
                experienced = experienced
        )
    }

    override fun toJson(writer: JsonWriter, event: IxdaNexSymptomEvent?) {
        // Null events are rejected; all six keys are always written, including question and
        // experienced when they are null.
        event ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, event.id)
        writer.name("type")
        // The type key takes the event's name property, not a field called type.
        stringAdapter.toJson(writer, event.name)
        writer.name("time")
        longAdapter.toJson(writer, event.timestamp)
        writer.name("event_type")
        stringAdapter.toJson(writer, event.label)
        writer.name("question")
        questionListAdapter.toJson(writer, event.question)
        writer.name("experienced")
        booleanAdapter.toJson(writer, event.experienced)
        writer.endObject()
    }
}
