/*
 * Converts ImageUploadQuestion to and from a JSON object with Moshi. Field adapters are resolved
 * once from the Moshi instance at construction. fromJson reads keys in any order into locals and
 * builds the question after the object closes, and toJson writes all seven keys in a fixed order.
 * Only type and id are required.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import validation.Validation
import java.util.Objects

class ImageUploadQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<ImageUploadQuestion>() {
    /**
     * selectName returns a key's index in this list, so the when branches in fromJson must follow
     * this order.
     */
    private val options =
        JsonReader.Options.of("type", "id", "validations", "question", "title", "subheader", "other")
    private val typeAdapter: JsonAdapter<QuestionType> =
        moshi.adapter(QuestionType::class.java, emptySet(), "type")
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val validationsAdapter: JsonAdapter<List<Validation>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Validation::class.java),
            emptySet(),
            "validations"
        )
    /**
     * One nullable String adapter serves question, title and subheader.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "question")
    /**
     * javaObjectType requests the boxed Boolean, so other can decode a JSON null as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "other")

    override fun fromJson(reader: JsonReader): ImageUploadQuestion {
        reader.beginObject()
        var type: QuestionType? = null
        var id: String? = null
        var validations: List<Validation>? = null
        var question: String? = null
        var title: String? = null
        var subheader: String? = null
        var other: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped and then
                    // its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for type throws at once; a repeated key keeps its last value.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type",
                    reader
                )
                1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> validations = validationsAdapter.fromJson(reader)
                3 -> question = stringAdapter.fromJson(reader)
                4 -> title = stringAdapter.fromJson(reader)
                5 -> subheader = stringAdapter.fromJson(reader)
                6 -> other = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing type or id is detected only here, after every key has been read.
        return ImageUploadQuestion(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            validations = validations,
            question = question,
            title = title,
            subheader = subheader,
            other = other
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageUploadQuestion?) {
        Objects.requireNonNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        // Null fields are still passed to their adapters; the writer's serializeNulls setting
        // decides whether those keys appear.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_?.type)
        writer.name("id")
        idAdapter.toJson(writer, value_?.id)
        writer.name("validations")
        validationsAdapter.toJson(writer, value_?.validations)
        writer.name("question")
        stringAdapter.toJson(writer, value_?.question)
        writer.name("title")
        stringAdapter.toJson(writer, value_?.title)
        writer.name("subheader")
        stringAdapter.toJson(writer, value_?.subheader)
        writer.name("other")
        booleanAdapter.toJson(writer, value_?.other)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact result length: 21 for the prefix, 19 for the class name and 1 for the
        // parenthesis.
        return (StringBuilder(41).append("GeneratedJsonAdapter(").append("ImageUploadQuestion")
            .append(')') as Any).toString()
    }
}
