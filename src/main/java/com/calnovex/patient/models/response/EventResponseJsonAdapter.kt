/*
 * Reads and writes EventResponse values as JSON objects with the keys event and next. The event
 * payload goes to a delegate resolved from the single type argument. Both keys are optional, so an
 * empty object {} yields EventResponse(null, null) without error, and unknown keys are skipped.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

@Suppress("JoinDeclarationAndAssignment")
internal class EventResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<EventResponse<T>>() {
    private val options: JsonReader.Options
    private val eventAdapter: JsonAdapter<T>
    private val nextAdapter: JsonAdapter<String?>

    init {
        // types holds exactly one entry, the type bound to T; for EventResponse<Foo> it is [Foo].
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type " +
                    "variables [T], but received ${types.size}"
        }
        options = JsonReader.Options.of("event", "next")
        eventAdapter = moshi.adapter<T>(types[0], emptySet(), "event")
        nextAdapter = moshi.adapter(
            String::class.java, emptySet(),
            "next"
        )
    }

    override fun fromJson(reader: JsonReader): EventResponse<T> {
        reader.beginObject()
        var event: T? = null
        var next: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the last occurrence wins, because each match simply reassigns
                // the local variable.
                0 -> event = eventAdapter.fromJson(reader)
                1 -> next = nextAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventResponse(
            event = event,
            next = next
        )
    }

    override fun toJson(writer: JsonWriter, value: EventResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written on every call, in the fixed order event then next, whatever order
        // they had when read.
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value.event)
        writer.name("next")
        nextAdapter.toJson(writer, value.next)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(EventResponse)"
}
