/*
 * Converts Help to and from JSON with Moshi's streaming reader and writer. The constructor asks
 * the given Moshi for delegate adapters once, and both fromJson and toJson reuse them: string
 * adapters for id, title and type, a list adapter for the video items. Reading collects each
 * recognised key into a local and builds Help only after the object closes. Writing emits the four
 * keys in a fixed order.
 */
package com.calnovex.help.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HelpJsonAdapter(moshi: Moshi) : JsonAdapter<Help>() {
    /**
     * selectName returns the position in this list, so the order here must match the when branches
     * in fromJson: id 0, title 1, type 2, video 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "title", "type", "video")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")
    private val listOfVideoAdapter: JsonAdapter<List<Video>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(), "video")

    override fun fromJson(reader: JsonReader): Help {
        return reader.run {
            var id: String? = null
            var title: String? = null
            var type: String? = null
            var video: List<Video>? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // A JSON null for id fails here at once, while a key that never appears is
                    // caught only after the loop.
                    0 -> id = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", reader)
                    1 -> title = nullableStringAdapter.fromJson(this)
                    2 -> type = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("type", "type", reader)
                    // If a key repeats, the later value overwrites the earlier one.
                    3 -> video = listOfVideoAdapter.fromJson(this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Example: {"id":"a","type":"faq","x":1} gives Help("a", null, "faq", null), with x
            // skipped. Leaving out type throws missingProperty.
            Help(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    title = title,
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    video = video
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Help?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            stringAdapter.toJson(this, value.id)
            name("title")
            nullableStringAdapter.toJson(this, value.title)
            name("type")
            stringAdapter.toJson(this, value.type)
            name("video")
            listOfVideoAdapter.toJson(this, value.video)
            endObject()
        }
    }

    /**
     * The capacity of 26 is the exact length of GeneratedJsonAdapter(Help).
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Help").append(')')
    }
}
