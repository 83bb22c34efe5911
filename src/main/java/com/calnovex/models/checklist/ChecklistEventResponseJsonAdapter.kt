/*
 * Reads and writes ChecklistEventResponse, the outer object with the keys event, content and next.
 * Reading descends through other adapters. Event uses the list adapter for Checklist, while
 * content uses the ChecklistContentResponse adapter, which in turn reads a map of
 * ChecklistContent. None of the three keys is required, so an empty object yields all nulls.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChecklistEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistEventResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event", "content", "next")

    /**
     * The parameterized List type lets Moshi find the element adapter for Checklist; a JSON null
     * list gives null here.
     */
    private val eventAdapter: JsonAdapter<List<Checklist>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Checklist::class.java), emptySet(), "event")

    private val contentAdapter: JsonAdapter<ChecklistContentResponse?> =
        moshi.adapter(ChecklistContentResponse::class.java, emptySet(), "content")

    private val nextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "next")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ChecklistEventResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ChecklistEventResponse {
        reader.beginObject()

        var event: List<Checklist>? = null
        var content: ChecklistContentResponse? = null
        var next: String? = null
        while (reader.hasNext()) {
            // Unmatched names return -1 and are skipped along with their values, so extra fields
            // do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> event = eventAdapter.fromJson(reader)
                1 -> content = contentAdapter.fromJson(reader)
                2 -> next = nextAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ChecklistEventResponse(event = event, content = content, next = next)
    }

    /**
     * Throws on a null response instead of writing JSON null; the message points to nullSafe() for
     * that case.
     */
    override fun toJson(writer: JsonWriter, response: ChecklistEventResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, response.event)
        writer.name("content")
        contentAdapter.toJson(writer, response.content)
        writer.name("next")
        nextAdapter.toJson(writer, response.next)
        writer.endObject()
    }
}
