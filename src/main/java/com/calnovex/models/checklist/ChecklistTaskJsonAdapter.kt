/*
 * Reads and writes ChecklistTask JSON objects with the keys id, text, completed, comment and
 * state, using one Moshi adapter per value type created at construction. fromJson accepts keys in
 * any order and skips unknown ones. It then requires id and text, and leaves the other three null
 * when they are absent or null. toJson emits all five names in a fixed order.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChecklistTaskJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistTask>() {
    /**
     * Positions here match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "completed",
            "comment", "state")

    /**
     * Shared by id and text; Moshi uses the string argument only to describe the property in
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "completed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "comment")

    private val nullableTaskStateAdapter: JsonAdapter<TaskState?> =
            moshi.adapter(TaskState::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): ChecklistTask {
        var id: String? = null
        var text: String? = null
        var completed: Long? = null
        var comment: String? = null
        var state: TaskState? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                2 -> completed = nullableLongAdapter.fromJson(reader)
                3 -> comment = nullableStringAdapter.fromJson(reader)
                // An absent or null state stays null, which MergedChecklist does not count as
                // done.
                4 -> state = nullableTaskStateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","completed":5} fails here with missingProperty for text, because text
        // was never assigned.
        return ChecklistTask(id = id ?: throw Util.missingProperty("id", "id", reader), text =
        text ?: throw Util.missingProperty("text", "text", reader), completed = completed, comment =
        comment, state = state)
    }

    /**
     * Passing null throws; nullSafe() returns a wrapper that writes JSON null instead of calling
     * this.
     */
    override fun toJson(writer: JsonWriter, value: ChecklistTask?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("completed")
        nullableLongAdapter.toJson(writer, value.completed)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("state")
        nullableTaskStateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChecklistTask)"
}
