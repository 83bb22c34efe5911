/*
 * Converts InnerQuestion to and from a JSON object with eleven keys, of which only "id" and
 * "question" are required. Reading stores each key's value in a local nullable variable, skips
 * unknown keys and keeps the last value of a repeated key. After the object closes, it checks the
 * two required keys and calls the constructor with all eleven values in declaration order. Writing
 * emits every key in the same order as options. Adapters are fetched once and shared: anyAdapter
 * serves both option and answer, and nullableStringAdapter serves three string fields.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import validation.Validation

class InnerQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InnerQuestion>() {
    /**
     * The index order here must match the branch numbers in fromJson; inserting a key shifts every
     * later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "option",
        "id",
        "question",
        "type",
        "validations",
        "value",
        "answer",
        "displayHistoryAnswer",
        "validTranslationValue",
        "charting_template",
        "charting_translation",
    )
    /**
     * Untyped values come back in Moshi's standard object forms, so a JSON 3 becomes the Double
     * 3.0, arrays become lists and objects become maps.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "option")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val typeAdapter: JsonAdapter<QuestionType?> =
        moshi.adapter(QuestionType::class.java, emptySet(), "type")
    private val validationsAdapter: JsonAdapter<List<Validation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Validation::class.java), emptySet(), "validations")
    /**
     * Uses the boxed Integer type, so JSON null yields null; a fractional number such as 2.5 fails
     * to read.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "value")
    /**
     * Shared by displayHistoryAnswer, validTranslationValue and chartingTemplate, despite the
     * single field label passed here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayHistoryAnswer")
    private val chartingTranslationAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "chartingTranslation")

    override fun fromJson(reader: JsonReader): InnerQuestion {
        reader.beginObject()
        var option: Any? = null
        var id: String? = null
        var question: String? = null
        var type: QuestionType? = null
        var validations: List<Validation>? = null
        var value: Int? = null
        var answer: Any? = null
        var displayHistoryAnswer: String? = null
        var validTranslationValue: String? = null
        var chartingTemplate: String? = null
        var chartingTranslation: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> option = anyAdapter.fromJson(reader)
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    // A present but null id fails here; an absent id is caught only after
                    // endObject.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    question = stringAdapter.fromJson(reader)
                    if (question == null) throw Util.unexpectedNull("question", "question", reader)
                }
                // From here on, every key accepts JSON null and simply leaves its local variable
                // null.
                3 -> type = typeAdapter.fromJson(reader)
                4 -> validations = validationsAdapter.fromJson(reader)
                5 -> value = integerAdapter.fromJson(reader)
                6 -> answer = anyAdapter.fromJson(reader)
                7 -> displayHistoryAnswer = nullableStringAdapter.fromJson(reader)
                8 -> validTranslationValue = nullableStringAdapter.fromJson(reader)
                9 -> chartingTemplate = nullableStringAdapter.fromJson(reader)
                10 -> chartingTranslation = chartingTranslationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (id == null) throw Util.missingProperty("id", "id", reader)
        // {"id":"q1"} passes the id check and throws here because "question" never appeared.
        if (question == null) throw Util.missingProperty("question", "question", reader)
        return InnerQuestion(
            option,
            id,
            question,
            type,
            validations,
            value,
            answer,
            displayHistoryAnswer,
            validTranslationValue,
            chartingTemplate,
            chartingTranslation,
        )
    }

    /**
     * Null properties are still named; whether they appear as JSON null or are dropped depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, question: InnerQuestion?) {
        if (question == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("option")
        anyAdapter.toJson(writer, question.option)
        writer.name("id")
        stringAdapter.toJson(writer, question.id)
        writer.name("question")
        stringAdapter.toJson(writer, question.question)
        writer.name("type")
        typeAdapter.toJson(writer, question.type)
        writer.name("validations")
        validationsAdapter.toJson(writer, question.validations)
        writer.name("value")
        integerAdapter.toJson(writer, question.value)
        writer.name("answer")
        anyAdapter.toJson(writer, question.answer)
        writer.name("displayHistoryAnswer")
        nullableStringAdapter.toJson(writer, question.displayHistoryAnswer)
        writer.name("validTranslationValue")
        nullableStringAdapter.toJson(writer, question.validTranslationValue)
        writer.name("charting_template")
        nullableStringAdapter.toJson(writer, question.chartingTemplate)
        // The snake_case key written here matches index 10 in options, so the output can be read
        // back by fromJson.
        writer.name("charting_translation")
        chartingTranslationAdapter.toJson(writer, question.chartingTranslation)
        writer.endObject()
    }

    /**
     * Capacity 35 is the label's exact length: a 21-character prefix, 13 for InnerQuestion, and
     * one parenthesis.
     */
    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(").append("InnerQuestion").append(')') }
}
