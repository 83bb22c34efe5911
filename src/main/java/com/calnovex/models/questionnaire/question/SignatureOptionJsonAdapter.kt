/*
 * Reads and writes a SignatureOption as a JSON object with the keys id, meta, value, image_url and
 * text. fromJson gathers each recognised key into a local variable and skips unknown keys. It
 * builds the SignatureOption only after the whole object has been read, so the required id and
 * text are checked last. toJson writes all five keys in a fixed order, using the same delegate
 * adapters that reading uses.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.Meta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignatureOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SignatureOption>() {
    /**
     * Each name's position in this list is the index that selectName returns, so the when branches
     * in fromJson depend on this exact order; inserting a name shifts every later branch.
     */
    private val options = JsonReader.Options.of("id", "meta", "value", "image_url", "text")

    /**
     * Both this and nullableStringAdapter request Moshi's String adapter; whether a string field
     * is required is decided only by the ?: checks in fromJson.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val metaAdapter = moshi.adapter<Meta>(Meta::class.java, emptySet(), "meta")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): SignatureOption {
        var id: String? = null
        var meta: Meta? = null
        var value: String? = null
        var imageUrl: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key occurs twice, the later value overwrites the earlier one. An explicit null
            // for id or text fails here with unexpectedNull, while a missing key fails later with
            // missingProperty.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                1 -> meta = metaAdapter.fromJson(reader)
                2 -> value = nullableStringAdapter.fromJson(reader)
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                4 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "text",
                        "text",
                        reader
                    )
                -1 -> {
                    // The name and then the whole value are skipped, so an unknown key holding a
                    // nested object or array does not throw the loop out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SignatureOption(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            meta = meta,
            value = value,
            imageUrl = imageUrl,
            text = text
                ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, option: SignatureOption?) {
        // Null is refused rather than written as JSON null; callers that need null output must
        // wrap the adapter with nullSafe().
        option ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, option.id)
        writer.name("meta")
        metaAdapter.toJson(writer, option.meta)
        writer.name("value")
        nullableStringAdapter.toJson(writer, option.value)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, option.imageUrl)
        writer.name("text")
        stringAdapter.toJson(writer, option.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignatureOption)"
}
