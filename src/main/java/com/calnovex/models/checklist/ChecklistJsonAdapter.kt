/*
 * Converts Checklist objects to and from JSON objects keyed id, time, item, type, opened and
 * doctor, handing each value to a Moshi adapter obtained once in the constructor. fromJson reads
 * the names in any order and collects the values in local nullable variables. It builds the
 * Checklist only after endObject, so required fields are checked once the whole object has been
 * read. toJson writes the six names in a fixed order. Callers must wrap the adapter with
 * nullSafe() to read or write a null Checklist.
 */
package com.calnovex.models.checklist

import com.calnovex.core.models.Doctor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChecklistJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Checklist>() {
    /**
     * The position of each name here is the branch number selectName returns in fromJson, so
     * reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "time", "item", "type",
            "opened", "doctor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Long::class.java is the primitive long type, whose adapter does not accept JSON null; the
     * boxed javaObjectType below is used for the optional opened value.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    private val nullableListOfChecklistTaskAdapter:
            JsonAdapter<List<ChecklistTask>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ChecklistTask::class.java), emptySet(), "item")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "opened")

    private val nullableDoctorAdapter: JsonAdapter<Doctor?> =
            moshi.adapter(Doctor::class.java, emptySet(), "doctor")

    override fun fromJson(reader: JsonReader): Checklist {
        var id: String? = null
        var time: Long? = null
        var item: List<ChecklistTask>? = null
        var type: String? = null
        var opened: Long? = null
        var doctor: Doctor? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1; if a key appears twice, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                // Required fields reject an explicit null here, while a missing key is caught
                // later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                        reader)
                2 -> item = nullableListOfChecklistTaskAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                4 -> opened = nullableLongAdapter.fromJson(reader)
                5 -> doctor = nullableDoctorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id, time and type must have been seen; item, opened and doctor stay null when absent.
        return Checklist(id = id ?: throw Util.missingProperty("id", "id", reader), time =
        time ?: throw Util.missingProperty("time", "time", reader), item = item, type =
        type ?: throw Util.missingProperty("type", "type", reader), opened = opened, doctor =
                doctor)
    }

    override fun toJson(writer: JsonWriter, value: Checklist?) {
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
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Checklist)"
}
