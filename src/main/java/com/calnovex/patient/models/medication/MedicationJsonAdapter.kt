/*
 * Converts Medication to and from a JSON object with eight keys. The JSON key "as_needed" maps to
 * isAsNeeded and "record" maps to schedule. Reading collects each value into a local variable and
 * then calls the primary constructor once the object closes. Only "name" is required, and only
 * "name" rejects null; every other field may be missing or null. Writing emits all eight keys in a
 * fixed order through the same adapters.
 */
package com.calnovex.patient.models.medication

import com.calnovex.core.models.Weekday
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MedicationJsonAdapter(moshi: Moshi) : JsonAdapter<Medication>() {
    /**
     * The position of each name in this list is the index matched in fromJson's when branches, so
     * reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "id",
            "as_needed",
            "notes",
            "archived",
            "dose",
            "day",
            "record"
        )

    /**
     * Typed as non-null so that a null read is caught and thrown at the "name" branch.
     */
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * One adapter serves id, notes and dose, since all three are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Boolean class lets the adapter return null for as_needed, which a primitive
     * boolean could not hold.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAsNeeded")

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "archived")

    private val dayListAdapter: JsonAdapter<List<Weekday>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Weekday::class.java),
            emptySet(),
            "day"
        )

    private val scheduleMapAdapter: JsonAdapter<Map<Medication.TimeOfDay, Int>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                Medication.TimeOfDay::class.java,
                Int::class.javaObjectType
            ),
            emptySet(),
            "schedule"
        )

    override fun fromJson(reader: JsonReader): Medication {
        reader.beginObject()
        var name: String? = null
        var id: String? = null
        var asNeeded: Boolean? = null
        var notes: String? = null
        var archived: Long? = null
        var dose: String? = null
        var days: List<Weekday>? = null
        var schedule: Map<Medication.TimeOfDay, Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Both an explicit null and a missing "name" fail, but through different Util
                    // errors.
                    name = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    // A key that appears more than once keeps its last value, and this holds for
                    // every branch.
                    id = stringAdapter.fromJson(reader)
                }
                2 -> {
                    asNeeded = booleanAdapter.fromJson(reader)
                }
                3 -> {
                    notes = stringAdapter.fromJson(reader)
                }
                4 -> {
                    archived = longAdapter.fromJson(reader)
                }
                5 -> {
                    dose = stringAdapter.fromJson(reader)
                }
                6 -> {
                    days = dayListAdapter.fromJson(reader)
                }
                7 -> {
                    schedule = scheduleMapAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // name is null here only if the key never appeared.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        // Named arguments keep each local variable bound to the right property whatever the
        // constructor's parameter order is.
        return Medication(
            name = name,
            id = id,
            isAsNeeded = asNeeded,
            notes = notes,
            archived = archived,
            dose = dose,
            day = days,
            schedule = schedule
        )
    }

    override fun toJson(writer: JsonWriter, value: Medication?) {
        // A null Medication is rejected; nullable writing needs a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("as_needed")
        booleanAdapter.toJson(writer, value.isAsNeeded)
        writer.name("notes")
        stringAdapter.toJson(writer, value.notes)
        writer.name("archived")
        longAdapter.toJson(writer, value.archived)
        writer.name("dose")
        stringAdapter.toJson(writer, value.dose)
        writer.name("day")
        dayListAdapter.toJson(writer, value.day)
        // schedule is written under "record" so that fromJson reads it back through index 7.
        writer.name("record")
        scheduleMapAdapter.toJson(writer, value.schedule)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Medication)"
    }
}
