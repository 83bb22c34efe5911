/*
 * Reads and writes the dashboard response as a JSON object with the keys text, progress, content
 * and event, passing each value to an adapter taken from the given Moshi instance. fromJson
 * accepts the keys in any order and checks the required ones only after the object is closed.
 * toJson writes all four keys in a fixed order. text is the only value that may be null or absent.
 */
package com.calnovex.patient.models.ixdanex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.chart.model.LabeledEntry

class IxdaNexDashboardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IxdaNexDashboardResponse>() {

    /**
     * Key order here fixes the indexes selectName returns: 0 text, 1 progress, 2 content, 3 event.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "progress", "content", "event")

    /**
     * Typed String? so a JSON null for text is accepted and kept as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "text")

    private val progressAdapter = moshi.adapter<List<IxdaNexProgress>>(
        Types.newParameterizedType(List::class.java, IxdaNexProgress::class.java),
        setOf(), "progress"
    )

    private val contentAdapter: JsonAdapter<IxdaNexContent> =
        moshi.adapter(IxdaNexContent::class.java, setOf(), "content")

    /**
     * The event key decodes into a list of LabeledEntry, and each element is built by whatever
     * LabeledEntry adapter Moshi supplies.
     */
    private val eventListAdapter = moshi.adapter<List<LabeledEntry>>(
        Types.newParameterizedType(List::class.java, LabeledEntry::class.java),
        setOf(), "event"
    )

    override fun fromJson(reader: JsonReader): IxdaNexDashboardResponse {
        reader.beginObject()
        var text: String? = null
        var progress: List<IxdaNexProgress>? = null
        var content: IxdaNexContent? = null
        var events: List<LabeledEntry>? = null
        // If a key appears twice, the later value overwrites the earlier one.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                }
                1 -> {
                    progress = progressAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("progress", "progress", reader)
                }
                2 -> {
                    content = contentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                }
                3 -> {
                    events = eventListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("event", "event", reader)
                }
                -1 -> {
                    // Unknown keys are consumed, name and value, so extra fields do not fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence is checked only after endObject, so an object that lacks both progress and
        // event reports progress first.
        progress ?: throw Util.missingProperty("progress", "progress", reader)
        content ?: throw Util.missingProperty("content", "content", reader)
        events ?: throw Util.missingProperty("event", "event", reader)

        return IxdaNexDashboardResponse(
            text,
            progress,
            content,
            events,
        )
    }

    override fun toJson(writer: JsonWriter, value: IxdaNexDashboardResponse?) {
        // Only non-null values are accepted, so nullable writes need the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("progress")
        progressAdapter.toJson(writer, value.progress)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("event")
        eventListAdapter.toJson(writer, value.event)

        writer.endObject()
    }

    /**
     * 48 only sets the builder's starting capacity; the result is
     * GeneratedJsonAdapter(IxdaNexDashboardResponse).
     */
    override fun toString() = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("IxdaNexDashboardResponse")
        append(')')
    }
}
