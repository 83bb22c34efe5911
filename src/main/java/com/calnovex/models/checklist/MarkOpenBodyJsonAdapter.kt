/*
 * Serializes MarkOpenBody as a one-key JSON object {"opened": n} and reads it back, ignoring any
 * other keys. The opened value is required, so an explicit null or a missing key both throw.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkOpenBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkOpenBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("opened")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "opened")

    override fun fromJson(reader: JsonReader): MarkOpenBody {
        var opened: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 only for "opened"; every other name goes to the -1 branch.
                0 -> opened = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opened",
                        "opened", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} skips the unknown key, leaves opened null, and throws
        // missingProperty here.
        return MarkOpenBody(opened = opened ?: throw Util.missingProperty("opened", "opened",
                reader))
    }

    /**
     * The nullable parameter type comes from JsonAdapter's signature; null is rejected at runtime.
     */
    override fun toJson(writer: JsonWriter, value: MarkOpenBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("opened")
        longAdapter.toJson(writer, value.opened)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarkOpenBody)"
}
