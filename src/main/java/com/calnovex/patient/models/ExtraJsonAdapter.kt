/*
 * Converts Extra to and from a JSON object keyed type, extra_options and extra_unit, handing each
 * value to a nested adapter taken from Moshi at construction. While reading, a bit mask records
 * which optional keys appeared. When both did, the primary constructor is used; otherwise the
 * Kotlin default-arguments constructor is found once by reflection, cached, and given the mask.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExtraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Extra>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "extra_options", "extra_unit"
    )
    private val typeAdapter: JsonAdapter<SelectionMode> =
        moshi.adapter(SelectionMode::class.java, emptySet(), "type")
    private val extraOptionsAdapter: JsonAdapter<List<ExtraOptionItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ExtraOptionItem::class.java),
            emptySet(),
            "extraOptions"
        )
    private val extraUnitAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "extraUnit")

    /**
     * Volatile so a constructor found by one thread is visible to others; a race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Extra>? = null

    override fun toString(): String =
        StringBuilder(27).append("GeneratedJsonAdapter(").append("Extra").append(')').toString()

    override fun fromJson(reader: JsonReader): Extra {
        reader.beginObject()
        var type: SelectionMode? = null
        var extraOptions: List<ExtraOptionItem>? = null
        var extraUnit: Int = 0
        // All bits start set; bit 1 is cleared when extra_options is read and bit 2 when
        // extra_unit is read, so a set bit means use the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // type may not be JSON null; a missing type key is only detected after the
                    // loop.
                    type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> { extraOptions = extraOptionsAdapter.fromJson(reader); mask0 = mask0 and 0x2.inv() }
                2 -> {
                    extraUnit = extraUnitAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("extraUnit", "extra_unit", reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -7, so both optional keys were present. If only
        // extra_unit came, the mask is -5 and below extraOptions falls back to null.
        if (mask0 == -7) {
            return Extra(
                type ?: throw Util.missingProperty("type", "type", reader),
                extraOptions,
                extraUnit
            )
        }
        // Some optional properties were absent: use the synthetic default-arguments constructor.
        var ctor = this.constructorRef
        if (ctor == null) {
            // Kotlin's synthetic constructor takes the three properties, then the int mask and a
            // marker argument passed as null.
            ctor = Extra::class.java.getDeclaredConstructor(
                SelectionMode::class.java,
                List::class.java,
                Int::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = ctor
        }
        return ctor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            extraOptions,
            extraUnit,
            mask0,
            null
        )
    }

    /**
     * Null is rejected; callers wanting null output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Extra?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("extra_options")
        extraOptionsAdapter.toJson(writer, value_.extraOptions)
        writer.name("extra_unit")
        extraUnitAdapter.toJson(writer, value_.extraUnit)
        writer.endObject()
    }
}
