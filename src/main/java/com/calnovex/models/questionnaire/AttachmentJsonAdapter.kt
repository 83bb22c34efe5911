/*
 * Reads and writes an Attachment as a JSON object with two required string keys, "type" and
 * "text". One string adapter serves both keys in both directions. Parsing skips unknown keys and
 * lets a repeated key overwrite its earlier value. The Attachment is built only after the object
 * closes and both values are known.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attachment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "text")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Attachment {
        reader.beginObject()
        var type: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for "type", 1 for "text") or -1 for
            // any other key. It leaves that other key unconsumed, so the -1 branch must skip both
            // the name and the value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) throw Util.unexpectedNull("text", "text", reader)
                }
            }
        }
        reader.endObject()
        if (type == null) throw Util.missingProperty("type", "type", reader)
        if (text == null) throw Util.missingProperty("text", "text", reader)
        return Attachment(type, text)
    }

    override fun toJson(writer: JsonWriter, attachment: Attachment?) {
        if (attachment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, attachment.type)
        writer.name("text")
        stringAdapter.toJson(writer, attachment.text)
        writer.endObject()
    }

    /**
     * Capacity 32 is the label's exact length: a 21-character prefix, 10 for Attachment, and one
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(").append("Attachment").append(')') }
}
