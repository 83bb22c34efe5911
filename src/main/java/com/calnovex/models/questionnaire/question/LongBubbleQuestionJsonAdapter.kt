/*
 * Converts LongBubbleQuestion to and from a JSON object with Moshi. fromJson reads eleven keys in
 * any order, skips unknown ones, requires type and id, and builds the question once the object is
 * closed. toJson writes all eleven keys in the order of the options list. Adapters come from the
 * Moshi instance once, at construction.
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

class LongBubbleQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<LongBubbleQuestion>() {
    /**
     * selectName reports a key's index in this list, so branch 0 is type and branch 10 is
     * question_image; adding a key means adding a branch with its new index.
     */
    private val options = JsonReader.Options.of(
        "type",
        "id",
        "question",
        "title",
        "subheader",
        "other",
        "single",
        "ref_question",
        "options",
        "validations",
        "question_image"
    )
    private val typeAdapter: JsonAdapter<QuestionType> =
        moshi.adapter(QuestionType::class.java, emptySet(), "type")
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * One nullable String adapter covers question, title, subheader, ref_question and
     * question_image.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "question")
    /**
     * javaObjectType gives the boxed Boolean, so other and single may be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "other")
    /**
     * A null or missing options value stays null here and becomes an empty list inside
     * LongBubbleQuestion.
     */
    private val optionsAdapter: JsonAdapter<List<SelectionOptionV2>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SelectionOptionV2::class.java
            ), emptySet(), "options"
        )
    private val validationsAdapter: JsonAdapter<List<Validation>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Validation::class.java),
            emptySet(),
            "validations"
        )

    override fun fromJson(reader: JsonReader): LongBubbleQuestion {
        reader.beginObject()
        var type: QuestionType? = null
        var id: String? = null
        var question: String? = null
        var title: String? = null
        var subheader: String? = null
        var other: Boolean? = null
        var single: Boolean? = null
        var refQuestion: String? = null
        var options: List<SelectionOptionV2>? = null
        var validations: List<Validation>? = null
        var questionImage: String? = null
        while (reader.hasNext()) {
            // this.options reaches the key list, since the local variable options shadows it.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for type throws straight away. For the optional fields a null is
                // stored as null, and a repeated key keeps its last value.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type",
                    reader
                )
                1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> question = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> subheader = stringAdapter.fromJson(reader)
                5 -> other = booleanAdapter.fromJson(reader)
                6 -> single = booleanAdapter.fromJson(reader)
                7 -> refQuestion = stringAdapter.fromJson(reader)
                8 -> options = optionsAdapter.fromJson(reader)
                9 -> validations = validationsAdapter.fromJson(reader)
                10 -> questionImage = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing type or id throws only now, after every key has been read.
        return LongBubbleQuestion(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            question = question,
            title = title,
            subheader = subheader,
            other = other,
            single = single,
            refQuestion = refQuestion,
            options = options,
            validations = validations,
            questionImage = questionImage
        )
    }

    override fun toJson(writer: JsonWriter, value_: LongBubbleQuestion?) {
        // A null value_ throws before the writer is touched.
        Objects.requireNonNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        // Null fields are still handed to their adapters; the writer's serializeNulls setting
        // decides whether those keys are emitted.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_?.type)
        writer.name("id")
        idAdapter.toJson(writer, value_?.id)
        writer.name("question")
        stringAdapter.toJson(writer, value_?.question)
        writer.name("title")
        stringAdapter.toJson(writer, value_?.title)
        writer.name("subheader")
        stringAdapter.toJson(writer, value_?.subheader)
        writer.name("other")
        booleanAdapter.toJson(writer, value_?.other)
        writer.name("single")
        booleanAdapter.toJson(writer, value_?.single)
        writer.name("ref_question")
        stringAdapter.toJson(writer, value_?.refQuestion)
        writer.name("options")
        optionsAdapter.toJson(writer, value_?.options)
        writer.name("validations")
        validationsAdapter.toJson(writer, value_?.validations)
        writer.name("question_image")
        stringAdapter.toJson(writer, value_?.questionImage)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the exact result length: 21 for the prefix, 18 for the class name and 1 for the
        // parenthesis.
        return (StringBuilder(40).append("GeneratedJsonAdapter(")
            .append("LongBubbleQuestion").append(')') as Any).toString()
    }
}
