/*
 * Reads and writes BinaryQuestion as a JSON object with the twelve names in optionNames, using one
 * Moshi adapter per kind of value. fromJson keeps one nullable local per name and skips unknown
 * names with their values. After the closing brace it requires type and id; every other field may
 * be absent or null. The options array is decoded as BinaryOption elements and lands in
 * binaryOptions. toJson writes all twelve names in the same order and needs callers to wrap the
 * adapter in nullSafe for null questions.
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

class BinaryQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BinaryQuestion>() {

    /**
     * Each name's position here is the index matched in fromJson's when, 0 for type through 11 for
     * skip_on_no.
     */
    private val optionNames: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "id",
            "validations",
            "question",
            "title",
            "subheader",
            "other",
            "single",
            "ref_question",
            "options",
            "skip_on_yes",
            "skip_on_no")
    private val typeAdapter: JsonAdapter<QuestionType> =
        moshi.adapter(QuestionType::class.java, setOf(), "type")
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "id")
    /**
     * The list type is built at runtime with Types.newParameterizedType, because List<Validation>
     * has no class literal of its own.
     */
    private val validationsAdapter: JsonAdapter<List<Validation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Validation::class.java), setOf(), "validations")
    /**
     * This one adapter serves question, title, subheader and ref_question. The "question" argument
     * is only the field name used in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "question")
    /**
     * The boxed Boolean adapter, shared by other and single, allows null for both.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, setOf(), "other")
    /**
     * Although named for selection options, this adapter decodes its elements as BinaryOption, so
     * each option's skip_next is kept.
     */
    private val nullableListOfSelectionOptionAdapter: JsonAdapter<List<BinaryOption>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BinaryOption::class.java), setOf(), "options")

    /**
     * This one adapter serves both skip_on_yes and skip_on_no.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(), "skipOnYes")

    override fun fromJson(reader: JsonReader): BinaryQuestion {
        reader.beginObject()
        var type: QuestionType? = null
        var id: String? = null
        var validations: List<Validation>? = null
        var question: String? = null
        var title: String? = null
        var subheader: String? = null
        var other: Boolean? = null
        var single: Boolean? = null
        var refQuestion: String? = null
        var binaryOptions: List<BinaryOption>? = null
        var skipOnYes: Int? = null
        var skipOnNo: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(optionNames)) {
                0 ->
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 ->
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 ->
                    validations = validationsAdapter.fromJson(reader)
                3 ->
                    question = nullableStringAdapter.fromJson(reader)
                4 ->
                    title = nullableStringAdapter.fromJson(reader)
                5 ->
                    subheader = nullableStringAdapter.fromJson(reader)
                6 ->
                    other = nullableBooleanAdapter.fromJson(reader)
                7 ->
                    single = nullableBooleanAdapter.fromJson(reader)
                8 ->
                    refQuestion = nullableStringAdapter.fromJson(reader)
                9 ->
                    binaryOptions = nullableListOfSelectionOptionAdapter.fromJson(reader)
                10 ->
                    skipOnYes = nullableIntAdapter.fromJson(reader)
                11 ->
                    skipOnNo = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without id throws missingProperty here. An object with only type and id builds
        // a question with null binaryOptions, so options reads as an empty list until
        // withDefaultOptions runs.
        return BinaryQuestion(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            validations = validations,
            question = question,
            title = title,
            subheader = subheader,
            other = other,
            single = single,
            refQuestion = refQuestion,
            options = binaryOptions,
            skipOnYes = skipOnYes,
            skipOnNo = skipOnNo
        )
    }

    override fun toJson(writer: JsonWriter, question: BinaryQuestion?) {
        Objects.requireNonNull(question, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, question!!.type)
        writer.name("id")
        idAdapter.toJson(writer, question.id)
        writer.name("validations")
        validationsAdapter.toJson(writer, question.validations)
        writer.name("question")
        nullableStringAdapter.toJson(writer, question.question)
        writer.name("title")
        nullableStringAdapter.toJson(writer, question.title)
        writer.name("subheader")
        nullableStringAdapter.toJson(writer, question.subheader)
        writer.name("other")
        nullableBooleanAdapter.toJson(writer, question.other)
        writer.name("single")
        nullableBooleanAdapter.toJson(writer, question.single)
        writer.name("ref_question")
        nullableStringAdapter.toJson(writer, question.refQuestion)
        writer.name("options")
        // This writes the raw binaryOptions rather than the non-null options view, so an absent or
        // null list is not written out as [].
        nullableListOfSelectionOptionAdapter.toJson(writer, question.binaryOptions)
        writer.name("skip_on_yes")
        nullableIntAdapter.toJson(writer, question.skipOnYes)
        writer.name("skip_on_no")
        nullableIntAdapter.toJson(writer, question.skipOnNo)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of "GeneratedJsonAdapter(BinaryQuestion)": 21 + 14 + 1.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("BinaryQuestion")
        sb.append(')')
        return sb.toString()
    }
}
