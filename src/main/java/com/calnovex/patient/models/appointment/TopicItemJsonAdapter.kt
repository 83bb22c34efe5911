/*
 * Converts TopicItem to and from a JSON object with the keys count, title, name, dose and image.
 * fromJson walks the keys once and collects each value into a local, then builds the TopicItem
 * only after endObject. toJson writes the five keys in a fixed order. Only count is required.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopicItemJsonAdapter(moshi: Moshi) : JsonAdapter<TopicItem>() {
    /**
     * Option indexes 0 to 4 follow this key order and are what the when branches in fromJson match
     * on; selectName gives -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "title", "name", "dose", "image")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "dose")

    override fun fromJson(reader: JsonReader): TopicItem? {
        reader.beginObject()
        var count: Int? = null
        var title: String? = null
        var name: String? = null
        var dose: Any? = null
        var image: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for count fails at once with a JsonDataException naming the path; a
                // repeated key simply overwrites the earlier value.
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> dose = anyAdapter.fromJson(reader)
                4 -> image = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed together with its value, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A count missing from the object fails here; title, name, dose and image stay null when
        // absent.
        return TopicItem(
                count = count ?: throw Util.missingProperty("count", "count", reader),
                title = title,
                name = name,
                dose = dose,
                image = image
        )
    }

    override fun toJson(writer: JsonWriter, value: TopicItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("dose")
        anyAdapter.toJson(writer, value.dose)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length: 21 prefix characters, 9 for TopicItem and 1 for the closing
        // parenthesis.
        return buildString(capacity = 31) {
            append("GeneratedJsonAdapter(").append("TopicItem").append(')')
        }
    }
}
