/*
 * Maps SelteRioCategory to and from a JSON object with five keys. fromJson collects values into
 * locals while scanning the keys, then checks the required ones once the object is closed. toJson
 * writes all five keys in declaration order.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SelteRioCategory; id and title must be present and non-null, the other three
 * may be missing or null.
 */
internal class SelteRioCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SelteRioCategory>() {
    /**
     * The when branches in fromJson use the positions in this list, so the order here must stay in
     * step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle", "icon",
            "placeholder")

    /**
     * Used for id and title only; the three optional fields go through nullableStringAdapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "subtitle")

    override fun fromJson(reader: JsonReader): SelteRioCategory {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var icon: String? = null
        var placeholder: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A present but null id or title fails here at once, with unexpectedNull. A key that
            // never appears fails only after endObject, with missingProperty. Repeated keys keep
            // the last value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
						reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
						"title", reader)
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> icon = nullableStringAdapter.fromJson(reader)
                4 -> placeholder = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"A"} reaches this point with id still null and fails on id, while
        // subtitle, icon and placeholder simply stay null.
        return SelteRioCategory(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				title = title ?: throw Util.missingProperty("title", "title", reader),
				subtitle = subtitle,
				icon = icon,
				placeholder = placeholder
        )
    }

    /**
     * Throws for a null category; the optional fields are written through nullableStringAdapter
     * even when they are null.
     */
    override fun toJson(writer: JsonWriter, value: SelteRioCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("placeholder")
        nullableStringAdapter.toJson(writer, value.placeholder)
        writer.endObject()
    }

    /**
     * The capacity 38 is the length of "GeneratedJsonAdapter(SelteRioCategory)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SelteRioCategory").append(')')
    }
}
