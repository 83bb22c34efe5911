/*
 * Converts Video to and from JSON with Moshi's streaming reader and writer. Three delegate
 * adapters are fetched from the given Moshi once: one for the required strings, one shared by all
 * four optional strings, and one for the description list. fromJson fills locals in whatever order
 * keys arrive, then checks id and type once the object is closed. toJson writes the seven keys in
 * a fixed order, using thumb_image rather than the property name.
 */
package com.calnovex.help.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
    /**
     * The positions here are what selectName returns; they must stay aligned with the branch
     * numbers 0 to 6 in fromJson, with thumb_image at 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "image", "thumb_image", "title", "type", "description",
            "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    /**
     * The same nullable adapter serves image, thumb_image, title and url, although it is requested
     * under the name image.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "image")
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "description")

    override fun fromJson(reader: JsonReader): Video {
        return reader.run {
            var id: String? = null
            var image: String? = null
            var thumbImage: String? = null
            var title: String? = null
            var type: String? = null
            var description: List<String>? = null
            var url: String? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // An explicit null for id throws here; a missing id throws only later, when
                    // the Video is built.
                    0 -> id = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", reader)
                    1 -> image = nullableStringAdapter.fromJson(this)
                    2 -> thumbImage = nullableStringAdapter.fromJson(this)
                    3 -> title = nullableStringAdapter.fromJson(this)
                    4 -> type = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("type", "type", reader)
                    // Each list element goes through the String adapter, so a non-string element
                    // is expected to fail there rather than be skipped.
                    5 -> description = listOfStringAdapter.fromJson(this)
                    6 -> url = nullableStringAdapter.fromJson(this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Example: {"id":"v1","type":"clip","thumb_image":"t.png"} yields thumbImage "t.png"
            // and null for image, title, description and url.
            Video(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    image = image,
                    thumbImage = thumbImage,
                    title = title,
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    description = description,
                    url = url
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Video?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            stringAdapter.toJson(this, value.id)
            name("image")
            nullableStringAdapter.toJson(this, value.image)
            // The key is written as thumb_image so that the output can be read back by fromJson.
            name("thumb_image")
            nullableStringAdapter.toJson(this, value.thumbImage)
            name("title")
            nullableStringAdapter.toJson(this, value.title)
            name("type")
            stringAdapter.toJson(this, value.type)
            name("description")
            listOfStringAdapter.toJson(this, value.description)
            name("url")
            nullableStringAdapter.toJson(this, value.url)
            endObject()
        }
    }

    /**
     * The capacity of 27 is the exact length of GeneratedJsonAdapter(Video).
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Video").append(')')
    }
}
