/*
 * Converts PhysicalActivity to and from JSON objects, reading fields in any order by matching
 * names against a fixed option table and skipping unknown keys. Values pass through delegate
 * adapters that are created from the Moshi instance at construction. After reading, required
 * fields are checked. The object is then built with the plain constructor when symptom was
 * present, or otherwise with a default-filling constructor that is looked up once and cached.
 * Writing emits every property in a fixed order.
 */
package com.calnovex.patient.models.activities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhysicalActivityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhysicalActivity>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * depend on that order, so reordering these names breaks the mapping.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "event",
            "type",
            "symptom",
            "steps",
            "heart_rate",
            "minutes",
            "id",
            "time",
            "heartRateTime",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "event",
        )

    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    private val symptomsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "symptom",
        )

    /**
     * This boxed Int adapter is shared by steps, heart_rate, minutes and heartRateTime, so a JSON
     * null is accepted and stored as null for each of them.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "steps",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "time",
        )

    /**
     * Caches the default-filling constructor. It is volatile so that a value stored by one thread
     * is seen by others. Concurrent first calls may each look it up and store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PhysicalActivity>? = null

    override fun fromJson(reader: JsonReader): PhysicalActivity {
        reader.beginObject()
        // Bits stay set for parameters with defaults that were not read
        var mask0 = -1
        var event: String? = null
        var type: String? = null
        var symptoms: List<String>? = null
        var steps: Int? = null
        var heartRate: Int? = null
        var minutes: Int? = null
        var id: String? = null
        var time: Long? = null
        var timeDay: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> event = stringAdapter.fromJson(reader)
                // type must be a non-null string. A JSON null fails here, while an absent key
                // fails later with missingProperty.
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> {
                    symptoms = symptomsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symptom", "symptom", reader)
                    // Only symptom clears a bit (bit 2, value 4), because it is the only field
                    // this adapter treats as having a default.
                    mask0 = mask0 and 4.inv()
                }
                3 -> steps = intAdapter.fromJson(reader)
                4 -> heartRate = intAdapter.fromJson(reader)
                5 -> minutes = intAdapter.fromJson(reader)
                6 -> id = stringAdapter.fromJson(reader)
                7 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                8 -> timeDay = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared is -5, so this branch runs only when symptom was read. Every
        // argument is then known and the direct constructor is used.
        if (mask0 == -5) {
            return PhysicalActivity(
                event = event,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                symptom = symptoms as MutableList<String>,
                steps = steps,
                heartRate = heartRate,
                minutes = minutes,
                id = id,
                time = time ?: throw Util.missingProperty("time", "time", reader),
                heartRateTime = timeDay,
            )
        }
        // Missing defaults are filled in by the synthetic constructor
        val localConstructor =
            constructorRef ?: PhysicalActivity::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        // Arguments follow the declared parameter order, then mask0 (still -1 with bit 2 set,
        // which asks for symptom's default), then null for the marker slot. A missing type or time
        // still throws before the call.
        return localConstructor.newInstance(
            event,
            type ?: throw Util.missingProperty("type", "type", reader),
            symptoms,
            steps,
            heartRate,
            minutes,
            id,
            time ?: throw Util.missingProperty("time", "time", reader),
            timeDay,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PhysicalActivity?,
    ) {
        // A null value is rejected, so callers that want null output must wrap this adapter with
        // nullSafe.
        val timeVal = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, including nulls, which the writer emits or drops according to
        // its serializeNulls setting.
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, timeVal.event)

        writer.name("type")
        typeAdapter.toJson(writer, timeVal.type)

        writer.name("symptom")
        symptomsAdapter.toJson(writer, timeVal.symptom)

        writer.name("steps")
        intAdapter.toJson(writer, timeVal.steps)

        writer.name("heart_rate")
        intAdapter.toJson(writer, timeVal.heartRate)

        writer.name("minutes")
        intAdapter.toJson(writer, timeVal.minutes)

        writer.name("id")
        stringAdapter.toJson(writer, timeVal.id)

        writer.name("time")
        longAdapter.toJson(writer, timeVal.time)

        writer.name("heartRateTime")
        intAdapter.toJson(writer, timeVal.heartRateTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PhysicalActivity)"
}
