/*
 * Reads and writes TextOption as a JSON object with "id" and "answer", ignoring any other names.
 * id is required: a JSON null throws while reading, and an absent id throws after the object
 * closes. answer may be null or missing.
 */
package com.calnovex.models.questionnaire.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextOption>() {

    /**
     * These positions are the when branch keys in fromJson: 0 is id and 1 is answer.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "answer")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val answerAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "answer")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TextOption").append(')') }

    override fun fromJson(reader: JsonReader): TextOption {
        reader.beginObject()
        var id: String? = null
        var answer: String? = null

        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)

                // answer is stored without a null check, so a JSON null and a missing name both
                // give null.
                1 -> answer = answerAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values go straight to the constructor, which declares no defaults, so no presence
        // mask is kept.
        return TextOption(id ?: throw Util.missingProperty("id", "id", reader),
            answer)
    }

    override fun toJson(writer: JsonWriter, value: TextOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // id is read through optionId.
        idAdapter.toJson(writer, value?.optionId())
        writer.name("answer")
        answerAdapter.toJson(writer, value?.answer)
        writer.endObject()
    }
}
