/*
 * Reads and writes Article as a JSON object whose keys match the property names, except
 * inline_video, which maps to inlineVideo. Two String adapters split the fields. stringAdapter
 * serves the nullable author, image, source and disclaimer, while stringAdapter1 serves id,
 * markdown, title and type, whose null results are rejected. fromJson gathers values in any key
 * order, skips unknown keys, and checks required fields only after the object ends. toJson passes
 * each property to its adapter under its JSON name, in declaration order.
 */
package com.calnovex.patient.models.learn

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Article>() {
    /**
     * The index of each name is its branch number in fromJson, from author at 0 to disclaimer at
     * 10; any renaming or reordering here must be mirrored in the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author", "id", "image", "length",
        "markdown", "title", "type", "upload", "source", "inline_video", "disclaimer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "author")

    private val stringAdapter1: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    /**
     * Requested as the boxed Integer class, matching the nullable length property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType,
        emptySet(), "length")

    private val listOfStringNullable: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "upload")

    /**
     * Nested InlineVideo elements are converted by whichever adapter the Moshi instance supplies
     * for that class.
     */
    private val listOfInlineVideoNullable: JsonAdapter<List<InlineVideo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InlineVideo::class.java),
            emptySet(), "inlineVideo")

    override fun fromJson(reader: JsonReader): Article {
        var author: String? = null
        var id: String? = null
        var image: String? = null
        var length: Int? = null
        var markdown: String? = null
        var title: String? = null
        var type: String? = null
        var upload: List<String>? = null
        var source: String? = null
        var inlineVideo: List<InlineVideo>? = null
        var disclaimer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nullable fields keep whatever the adapter returns, so an explicit null and an
                // absent key both end up null.
                0 -> author = stringAdapter.fromJson(reader)
                // Example: {"id": null} throws here, while an object with no id key gets through
                // the loop and throws missingProperty after endObject.
                1 -> id = stringAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                2 -> image = stringAdapter.fromJson(reader)
                3 -> length = intAdapter.fromJson(reader)
                4 -> markdown = stringAdapter1.fromJson(reader) ?: throw
                Util.unexpectedNull("markdown", "markdown", reader)
                5 -> title = stringAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                6 -> type = stringAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                7 -> upload = listOfStringNullable.fromJson(reader)
                8 -> source = stringAdapter.fromJson(reader)
                9 -> inlineVideo = listOfInlineVideoNullable.fromJson(reader)
                10 -> disclaimer = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key reaches this point holding its last value, since each branch simply
        // overwrites its local.
        return Article(
            author = author,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            image = image,
            length = length,
            markdown = markdown ?: throw Util.missingProperty("markdown", "markdown", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            upload = upload,
            source = source,
            inlineVideo = inlineVideo,
            disclaimer = disclaimer
        )
    }

    override fun toJson(writer: JsonWriter, value_: Article?) {
        // Null input is refused; wrapping this adapter with nullSafe deals with null before this
        // method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("id")
        stringAdapter1.toJson(writer, value_.id)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("length")
        intAdapter.toJson(writer, value_.length)
        writer.name("markdown")
        stringAdapter1.toJson(writer, value_.markdown)
        writer.name("title")
        stringAdapter1.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter1.toJson(writer, value_.type)
        writer.name("upload")
        listOfStringNullable.toJson(writer, value_.upload)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        // Written under the JSON name inline_video so that fromJson can read the output back
        // through option 9.
        writer.name("inline_video")
        listOfInlineVideoNullable.toJson(writer, value_.inlineVideo)
        writer.name("disclaimer")
        stringAdapter.toJson(writer, value_.disclaimer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Article)"
}
