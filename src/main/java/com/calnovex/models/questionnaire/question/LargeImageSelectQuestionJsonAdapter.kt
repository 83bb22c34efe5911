/*
 * Converts LargeImageSelectQuestion to and from a JSON object with Moshi. fromJson gathers
 * thirteen keys in any order into local variables, ignores unknown keys and requires type and id.
 * It passes the snake_case keys ref_question, active_image and inactive_image to the matching
 * constructor parameters. toJson writes all thirteen keys in the same order as the options list.
 * Adapters are resolved once from the Moshi instance and reused on every call.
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

class LargeImageSelectQuestionJsonAdapter(moshi: Moshi) :
    JsonAdapter<LargeImageSelectQuestion>() {
    /**
     * selectName returns a key's position in this list, and fromJson's when branches 0 to 12 map
     * each index to its variable, so the two must stay in step.
     */
    private val options =
        JsonReader.Options.of(
            "type", "id", "question", "title", "subheader", "other",
            "single", "ref_question", "options", "validations", "select", "active_image",
            "inactive_image"
        )
    private val typeAdapter: JsonAdapter<QuestionType> =
        moshi.adapter(QuestionType::class.java, emptySet(), "type")
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by question, title, subheader and ref_question, all nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "question")
    /**
     * The boxed Boolean type lets other and single decode as null; one instance serves both.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "other")
    private val optionsAdapter: JsonAdapter<List<ImageSelectionOption>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ImageSelectionOption::class.java
            ), emptySet(), "options"
        )
    private val validationsAdapter: JsonAdapter<List<Validation>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Validation::class.java),
            emptySet(), "validations"
        )
    /**
     * One String-to-String map adapter serves select, active_image and inactive_image; the name
     * passed is that of the first of them.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java,
                String::class.java
            ), emptySet(), "select"
        )

    override fun fromJson(reader: JsonReader): LargeImageSelectQuestion {
        reader.beginObject()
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
        while (reader.hasNext()) {
            // this.options is needed because the local options variable shadows the key list.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for type or id throws immediately, while the other fields
                // accept null. A repeated key overwrites the earlier value.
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
                10 -> select = mapAdapter.fromJson(reader)
                11 -> activeImage = mapAdapter.fromJson(reader)
                12 -> inactiveImage = mapAdapter.fromJson(reader)
            }
        }
        // Raw fields are passed through unchanged; building options from select happens in
        // withDefaultOptions, not here.
        reader.endObject()
        // A missing type or id is detected only here, after the object is closed; every other
        // absent field is passed as null.
        return LargeImageSelectQuestion(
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

    override fun toJson(writer: JsonWriter, value_: LargeImageSelectQuestion?) {
        // Throws NullPointerException before anything is written when value_ is null.
        Objects.requireNonNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        // Every key is handed to its adapter even when its value is null; the writer's
        // serializeNulls setting decides whether null pairs reach the output.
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
        writer.name("select")
        mapAdapter.toJson(writer, value_?.select)
        writer.name("active_image")
        mapAdapter.toJson(writer, value_?.activeImage)
        writer.name("inactive_image")
        mapAdapter.toJson(writer, value_?.inactiveImage)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact result length: 21 for the prefix, 24 for the class name and 1 for the
        // closing parenthesis.
        return (StringBuilder(46).append("GeneratedJsonAdapter(")
            .append("LargeImageSelectQuestion").append(')') as Any).toString()
    }
}
