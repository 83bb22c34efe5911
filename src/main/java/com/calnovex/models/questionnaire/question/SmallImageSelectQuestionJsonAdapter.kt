/*
 * Converts SmallImageSelectQuestion to and from JSON, mapping snake_case keys such as ref_question
 * and active_image onto constructor arguments. fromJson reads keys in any order into nullable
 * locals and ignores unknown ones. It then builds the question once the object is closed; type and
 * id are the only keys it requires. toJson writes all thirteen keys in a fixed order and shares
 * one delegate adapter among the fields of each value type.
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

class SmallImageSelectQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmallImageSelectQuestion>() {
    /**
     * The index of each name here is its branch number in fromJson's when, so the list and the
     * branches must change together.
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
        "select",
        "active_image",
        "inactive_image"
    )

    private val typeAdapter = moshi.adapter<QuestionType>(QuestionType::class.java, emptySet(), "type")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "question")

    /**
     * The boxed Boolean type is requested because other and single may be absent or null.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "other"
    )

    private val nullableListOfImageSelectionOptionAdapter = moshi.adapter<List<ImageSelectionOption>?>(
        Types.newParameterizedType(List::class.java, ImageSelectionOption::class.java),
        emptySet(),
        "options"
    )

    private val nullableListOfValidationAdapter = moshi.adapter<List<Validation>?>(
        Types.newParameterizedType(List::class.java, Validation::class.java),
        emptySet(),
        "validations"
    )

    /**
     * One adapter instance serves select, active_image and inactive_image, since all three are
     * string-to-string maps.
     */
    private val nullableMapOfStringStringAdapter = moshi.adapter<Map<String, String>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "select"
    )

    override fun fromJson(reader: JsonReader): SmallImageSelectQuestion {
        var type: QuestionType? = null
        var id: String? = null
        var question: String? = null
        var title: String? = null
        var subheader: String? = null
        var other: Boolean? = null
        var single: Boolean? = null
        var refQuestion: String? = null
        var options: List<ImageSelectionOption>? = null
        var validations: List<Validation>? = null
        var select: Map<String, String>? = null
        var activeImage: Map<String, String>? = null
        var inactiveImage: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // this.options is needed here because the local options variable declared above hides
            // the key list.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for type or id fails right away and reports the reader's
                // path, while every other field accepts null.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                2 -> question = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> subheader = nullableStringAdapter.fromJson(reader)
                5 -> other = nullableBooleanAdapter.fromJson(reader)
                6 -> single = nullableBooleanAdapter.fromJson(reader)
                7 -> refQuestion = nullableStringAdapter.fromJson(reader)
                // Options stay null when absent; withDefaultOptions then falls back to the select map.
                8 -> options = nullableListOfImageSelectionOptionAdapter.fromJson(reader)
                9 -> validations = nullableListOfValidationAdapter.fromJson(reader)
                10 -> select = nullableMapOfStringStringAdapter.fromJson(reader)
                11 -> activeImage = nullableMapOfStringStringAdapter.fromJson(reader)
                12 -> inactiveImage = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key is dropped: its name is skipped and its whole value is
                    // consumed, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so that the reader ends up past the closing brace for
        // whatever parent adapter is reading.
        reader.endObject()

        // Required fields are checked only here, in argument order. A payload missing both type
        // and id therefore reports type, and a repeated key keeps its last value.
        return SmallImageSelectQuestion(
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
            select = select,
            activeImage = activeImage,
            inactiveImage = inactiveImage
        )
    }

    override fun toJson(
        writer: JsonWriter,
        question: SmallImageSelectQuestion?
    ) {
        // Writing does not accept null the way reading a nullable field does; wrap the adapter
        // with nullSafe() to emit JSON null.
        question ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, question.type)
        writer.name("id")
        stringAdapter.toJson(writer, question.id)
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
        // question.options is the property that turns null into an empty list. A question read
        // without options is therefore written back with an empty options array, not with none.
        nullableListOfImageSelectionOptionAdapter.toJson(writer, question.options)
        writer.name("validations")
        nullableListOfValidationAdapter.toJson(writer, question.validations)
        writer.name("select")
        nullableMapOfStringStringAdapter.toJson(writer, question.select)
        writer.name("active_image")
        nullableMapOfStringStringAdapter.toJson(writer, question.activeImage)
        writer.name("inactive_image")
        nullableMapOfStringStringAdapter.toJson(writer, question.inactiveImage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SmallImageSelectQuestion)"
}
