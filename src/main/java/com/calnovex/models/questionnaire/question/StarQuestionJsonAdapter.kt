/*
 * Translates StarQuestion to and from a JSON object whose keys match its constructor arguments;
 * ref_question is the only snake_case name. Reading loops over the keys in whatever order they
 * arrive. selectName routes each key to a typed delegate, and unknown keys are discarded.
 * Construction waits until the object is closed, so the required type and id are checked together.
 * Writing emits the eleven keys in a fixed order through the same delegates.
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

class StarQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StarQuestion>() {
    /**
     * fromJson's branch numbers are positions in this list, so any reordering or inserted name
     * must be mirrored there.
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
        "label"
    )

    private val typeAdapter = moshi.adapter<QuestionType>(QuestionType::class.java, emptySet(), "type")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * This resolves the same String adapter as stringAdapter; which String fields are required is
     * decided by the null checks in fromJson, not by the adapter.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "question")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "other"
    )

    private val nullableListOfSelectionOptionV2Adapter = moshi.adapter<List<SelectionOptionV2>?>(
        Types.newParameterizedType(List::class.java, SelectionOptionV2::class.java),
        emptySet(),
        "options"
    )

    private val nullableListOfValidationAdapter = moshi.adapter<List<Validation>?>(
        Types.newParameterizedType(List::class.java, Validation::class.java),
        emptySet(),
        "validations"
    )

    /**
     * Used only for label, the map from which withDefaultOptions derives options when the options
     * list is empty.
     */
    private val nullableMapOfStringStringAdapter = moshi.adapter<Map<String, String>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "label"
    )

    override fun fromJson(
        reader: JsonReader
    ): StarQuestion {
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
        var label: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Reads this.options, the key list, because the local options variable hides it.
            when (reader.selectName(this.options)) {
                // A JSON null for type or id throws unexpectedNull at once; a missing key is
                // detected only when the question is built.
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
                // Null or missing options make withDefaultOptions build them from label.
                8 -> options = nullableListOfSelectionOptionV2Adapter.fromJson(reader)
                9 -> validations = nullableListOfValidationAdapter.fromJson(reader)
                10 -> label = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader in step even when an
                    // unknown key holds a nested structure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id": "q1", "label": {"1": "Poor"}} gets through the loop but throws
        // missingProperty for type here; optional fields that were never set stay null.
        return StarQuestion(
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
            label = label
        )
    }

    override fun toJson(
        writer: JsonWriter,
        question: StarQuestion?
    ) {
        // Null is refused instead of being written as JSON null; wrapping the adapter with
        // nullSafe() is the way to write null.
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
        // This writes the non-null options property, so input whose options were absent or null
        // comes back out as an empty array.
        nullableListOfSelectionOptionV2Adapter.toJson(writer, question.options)
        writer.name("validations")
        nullableListOfValidationAdapter.toJson(writer, question.validations)
        writer.name("label")
        // Whether null fields, such as an unset label, appear in the output depends on the
        // writer's serializeNulls setting.
        nullableMapOfStringStringAdapter.toJson(writer, question.label)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StarQuestion)"
}
