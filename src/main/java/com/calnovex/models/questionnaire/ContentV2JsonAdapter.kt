/*
 * Maps ContentV2 to and from a JSON object with one optional "questionnaire" key, whose value is a
 * string-keyed object of QuestionnaireV2 entries. Reading throws neither for a missing key nor for
 * a null value; both leave the property null. Writing always names the key, so a null map is
 * passed to the nested adapter as a null value.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("questionnaire")
    private val questionnaireAdapter: JsonAdapter<Map<String, QuestionnaireV2>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, QuestionnaireV2::class.java), emptySet(), "questionnaire")

    override fun fromJson(reader: JsonReader): ContentV2 {
        reader.beginObject()
        var questionnaire: Map<String, QuestionnaireV2>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> questionnaire = questionnaireAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Inputs {}, {"questionnaire": null} and {"x": 5} all produce ContentV2(null).
        return ContentV2(questionnaire)
    }

    override fun toJson(writer: JsonWriter, value: ContentV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionnaire")
        questionnaireAdapter.toJson(writer, value.questionnaire)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(31) { append("GeneratedJsonAdapter(").append("ContentV2").append(')') }
}
