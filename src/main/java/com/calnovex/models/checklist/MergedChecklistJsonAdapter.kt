/*
 * Handles JSON for MergedChecklist, reading the same six keys as ChecklistJsonAdapter plus an
 * optional title. fromJson gathers values in locals as keys arrive in any order and skips unknown
 * keys. After endObject it throws if id, time or type was never seen. toJson emits only the seven
 * constructor values, so isAllTasksCompleted and countCompletedTasks are never written.
 */
package com.calnovex.models.checklist

import com.calnovex.core.models.Doctor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MergedChecklistJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MergedChecklist>() {
    /**
     * title is index 6; the first six indices line up with ChecklistJsonAdapter's options.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "time", "item", "type",
            "opened", "doctor", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    /**
     * MutableList::class.java and List::class.java both resolve to java.util.List, so this
     * requests the same list adapter as the base checklist adapter.
     */
    private val nullableListOfChecklistTaskAdapter:
            JsonAdapter<List<ChecklistTask>?> =
            moshi.adapter(
                    Types.newParameterizedType(
                            MutableList::class.java,
                            ChecklistTask::class.java
                    ),
                    emptySet(), "item")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "opened")

    private val nullableDoctorAdapter: JsonAdapter<Doctor?> =
            moshi.adapter(Doctor::class.java, emptySet(), "doctor")

    /**
     * Used only for title; id and type go through the non-null stringAdapter instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): MergedChecklist {
        var id: String? = null
        var time: Long? = null
        var item: List<ChecklistTask>? = null
        var type: String? = null
        var opened: Long? = null
        var doctor: Doctor? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                        reader)
                // A null or absent item list is kept as null rather than as an empty list, which
                // makes isAllTasksCompleted false for this checklist.
                2 -> item = nullableListOfChecklistTaskAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                4 -> opened = nullableLongAdapter.fromJson(reader)
                5 -> doctor = nullableDoctorAdapter.fromJson(reader)
                6 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments pass the base fields through to the Checklist constructor; title is the
        // only value MergedChecklist declares itself.
        return MergedChecklist(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                time = time ?: throw Util.missingProperty("time", "time", reader),
                item = item,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                opened = opened,
                doctor = doctor,
                title = title
        )
    }

    /**
     * Writes the same key order as ChecklistJsonAdapter with title appended, so either adapter can
     * read the output back; ChecklistJsonAdapter skips title as an unknown key.
     */
    override fun toJson(writer: JsonWriter, value: MergedChecklist?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("item")
        nullableListOfChecklistTaskAdapter.toJson(writer, value.item)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("opened")
        nullableLongAdapter.toJson(writer, value.opened)
        writer.name("doctor")
        nullableDoctorAdapter.toJson(writer, value.doctor)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MergedChecklist)"
}
