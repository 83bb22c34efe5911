/*
 * Reads and writes ContentTitle as a JSON object with one optional key, title, through Moshi's
 * String adapter, ignoring any other keys.
 */
package com.calnovex.patient.models.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentTitleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentTitle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    /**
     * Typed String? so a JSON null becomes a null title instead of an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    override fun fromJson(reader: JsonReader): ContentTitle {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing title leaves null, so an empty object yields ContentTitle(null); a
                // repeated key keeps the last value.
                0 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentTitle(
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentTitle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * 34 is the exact result length: 21 prefix characters, 12 of the class name and the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ContentTitle").append(')')
    }
}
