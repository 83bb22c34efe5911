/*
 * Reads and writes ChecklistHomeDashboard as an object with the keys event and content. Unlike
 * ChecklistEventResponse, content here is a single ChecklistContent rather than a keyed map. Its
 * item and id rules therefore apply directly: a content object lacking either makes the whole read
 * throw.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChecklistHomeDashboardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistHomeDashboard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event", "content")

    private val eventAdapter: JsonAdapter<List<Checklist>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Checklist::class.java), emptySet(), "event")

    /**
     * No null check follows the content read, so a JSON null for content simply leaves the field
     * null.
     */
    private val contentAdapter: JsonAdapter<ChecklistContent?> =
        moshi.adapter(ChecklistContent::class.java, emptySet(), "content")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ChecklistHomeDashboard").append(')')
    }

    override fun fromJson(reader: JsonReader): ChecklistHomeDashboard {
        reader.beginObject()

        var event: List<Checklist>? = null
        var content: ChecklistContent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> event = eventAdapter.fromJson(reader)
                1 -> content = contentAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ChecklistHomeDashboard(event = event, content = content)
    }

    /**
     * Output always lists event before content, the same order as the options table, whatever
     * order the input used.
     */
    override fun toJson(writer: JsonWriter, dashboard: ChecklistHomeDashboard?) {
        if (dashboard == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, dashboard.event)
        writer.name("content")
        contentAdapter.toJson(writer, dashboard.content)
        writer.endObject()
    }
}
