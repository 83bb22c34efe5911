/*
 * Converts TextQuestion to and from a JSON object of seven names with Moshi. fromJson collects
 * values by name in any order into locals and drops unknown names. It then calls the constructor
 * directly, since the constructor declares no defaults. toJson writes the same seven names in the
 * options order. Only type and id are required: a JSON null for either fails as soon as it is
 * read, and an absent name fails after the object ends.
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

class TextQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextQuestion>() {

    /**
     * Here validations sits at index 2, earlier than in the SubQnnaireQuestion adapter, so the
     * when branch numbers differ between the two adapters. Branch keys must follow this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "id",
            "validations",
            "question",
            "title",
            "subheader",
            "other")

    private val questionTypeAdapter: JsonAdapter<QuestionType> = moshi.adapter(QuestionType::class.java,
            emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableListOfNullableValidationAdapter: JsonAdapter<List<Validation>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Validation::class.java), emptySet(),
                    "validations")

    /**
     * Shared by question, title and subheader. Values are kept without a null check, so a JSON
     * null becomes null.
     */
    private val optionalStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "question")

    /**
     * javaObjectType asks Moshi for the boxed Boolean type, which matches the nullable other
     * parameter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "other")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TextQuestion").append(')') }

    override fun fromJson(reader: JsonReader): TextQuestion {
        reader.beginObject()
        var type: QuestionType? = null
        var id: String? = null
        var validations: List<Validation>? = null
        var question: String? = null
        var title: String? = null
        var subheader: String? = null
        var other: Boolean? = null

        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> type = questionTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("type", "type", reader)

                1 -> id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)

                // An absent validations name and a JSON null both leave validations null. An empty
                // array gives an empty list.
                2 -> validations = nullableListOfNullableValidationAdapter.fromJson(reader)

                3 -> question = optionalStringAdapter.fromJson(reader)

                4 -> title = optionalStringAdapter.fromJson(reader)

                5 -> subheader = optionalStringAdapter.fromJson(reader)

                6 -> other = booleanAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // type and id are checked only here, after endObject, so a missing name reports
        // missingProperty with its JSON name and the reader's path.
        return TextQuestion(type ?: throw Util.missingProperty("type", "type", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            validations,
            question,
            title,
            subheader,
            other
        )
    }

    override fun toJson(writer: JsonWriter, value: TextQuestion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the seven names in the same order as options, each through the same adapter
        // fromJson uses for it.
        writer.beginObject()
        writer.name("type")
        questionTypeAdapter.toJson(writer, value?.type)
        writer.name("id")
        stringAdapter.toJson(writer, value?.id)
        writer.name("validations")
        nullableListOfNullableValidationAdapter.toJson(writer, value?.validations)
        writer.name("question")
        optionalStringAdapter.toJson(writer, value?.question)
        writer.name("title")
        optionalStringAdapter.toJson(writer, value?.title)
        writer.name("subheader")
        optionalStringAdapter.toJson(writer, value?.subheader)
        writer.name("other")
        booleanAdapter.toJson(writer, value?.other)
        writer.endObject()
    }
}
