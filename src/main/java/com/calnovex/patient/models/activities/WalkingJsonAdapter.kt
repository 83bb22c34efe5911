/*
 * Converts Walking to and from JSON. Reading records in a bitmask which of the three fields
 * appeared. When all three appeared, the normal constructor is called. Otherwise a cached
 * default-filling constructor receives the mask, so absent fields take their declared defaults.
 * Writing always emits all three fields.
 */
package com.calnovex.patient.models.activities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalkingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Walking>() {
    private val options: JsonReader.Options = JsonReader.Options.of("steps", "minutes", "data")

    /**
     * This primitive int adapter serves both steps and minutes, and a JSON null for either is
     * rejected with unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "steps")

    private val listAdapter: JsonAdapter<List<PhysicalActivity>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PhysicalActivity::class.java,
            ),
            emptySet(),
            "data",
        )

    @Volatile
    private var constructorRef: Constructor<Walking>? = null

    override fun fromJson(reader: JsonReader): Walking {
        reader.beginObject()
        // These zeros are only placeholders. When a field is absent, its mask bit stays set and
        // the constructor substitutes the default instead.
        var steps = 0
        var minutes = 0
        var data: List<PhysicalActivity>? = null
        // Bits stay set for parameters with defaults that were not read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    steps = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steps", "steps", reader)
                    // Bits 1, 2 and 4 mark steps, minutes and data as read.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    minutes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minutes", "minutes", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, meaning all three fields were read. For
        // example, {"steps":5} leaves mask0 at -2, so the reflective path runs and minutes and
        // data get their defaults.
        if (mask0 == -8) {
            return Walking(steps, minutes, data as List<PhysicalActivity>)
        }
        // Missing defaults are filled in by the synthetic constructor
        val localConstructor =
            constructorRef ?: Walking::class.java
                .getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        // The trailing null fills the marker parameter that identifies the default-filling
        // constructor.
        return localConstructor.newInstance(steps, minutes, data, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: Walking?,
    ) {
        // Null input is rejected, and writing null requires wrapping with nullSafe.
        val timeVal = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("steps")
        intAdapter.toJson(writer, timeVal.steps)
        writer.name("minutes")
        intAdapter.toJson(writer, timeVal.minutes)
        writer.name("data")
        listAdapter.toJson(writer, timeVal.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Walking)"
}
