/*
 * Reads and writes IxdaNexChecklistEvent as a JSON object keyed id, type, time, event_type,
 * requested and item. fromJson collects values in any key order and skips unknown keys. It then
 * checks that the five required values are present before calling the constructor, so only item
 * may be absent or null. The local names do not match the keys: "type" is stored in name and
 * "event_type" in type, which line up with the constructor's type and eventType parameters.
 */
package com.calnovex.patient.models.ixdanex

import com.calnovex.models.checklist.ChecklistTask
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IxdaNexChecklistEventJsonAdapter(moshi: Moshi) :
        JsonAdapter<IxdaNexChecklistEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "time",
            "event_type", "requested", "item")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    /**
     * Shared by time and requested.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "time")
    private val tasksAdapter: JsonAdapter<List<ChecklistTask>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistTask::class.java),
            emptySet(), "tasks")

    override fun toString(): String =
            StringBuilder(45).append("GeneratedJsonAdapter(")
                    .append("IxdaNexChecklistEvent").append(')').toString()

    override fun fromJson(reader: JsonReader): IxdaNexChecklistEvent {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var timestamp: Long? = null
        var type: String? = null
        var requested: Long? = null
        var tasks: List<ChecklistTask>? = null

        while (reader.hasNext()) {
            // Index n of options selects branch n here, so options and these branches must change
            // together.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                2 ->
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                            reader)
                3 ->
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType",
                            "event_type", reader)
                4 ->
                    requested = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requested",
                            "requested", reader)
                5 -> tasks = tasksAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Each check discards its result but throws for a missing value. It also lets the compiler
        // treat the variable as non-null in the constructor call below.
        id ?: throw Util.missingProperty("id", "id", reader)
        name ?: throw Util.missingProperty("type", "type", reader)
        timestamp ?: throw Util.missingProperty("time", "time", reader)
        type ?: throw Util.missingProperty("eventType", "event_type", reader)
        requested ?: throw Util.missingProperty("requested", "requested", reader)
        // Example: {"id":"a","type":"t","time":5,"event_type":"e","requested":6} builds an event
        // with id a, type t, time 5, eventType e, requested 6 and null tasks.
        return IxdaNexChecklistEvent(id, name, timestamp, type, requested, tasks)
    }

    override fun toJson(writer: JsonWriter, value: IxdaNexChecklistEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        // type, time and eventType are LabeledEntry name, timestamp and label.
        stringAdapter.toJson(writer, value.name)
        writer.name("time")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("event_type")
        stringAdapter.toJson(writer, value.label)
        writer.name("requested")
        longAdapter.toJson(writer, value.requested)
        writer.name("item")
        tasksAdapter.toJson(writer, value.tasks)
        writer.endObject()
    }
}
