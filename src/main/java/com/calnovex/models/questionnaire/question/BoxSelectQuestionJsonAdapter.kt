/*
 * Converts BoxSelectQuestion objects to and from JSON objects with Moshi. fromJson walks the keys
 * of one object and matches each against a fixed name table. It hands each value to the adapter
 * for that field and keeps the result in a local, then builds the question once the object is
 * closed. type and id must be present and non-null, and every other field stays null when its key
 * is absent. toJson writes the same eleven keys in a fixed order and takes the options list from
 * boxOptions.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import k4.Validation

class BoxSelectQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<BoxSelectQuestion>() {
    /**
     * The position of each name in this table is the number selectName returns, so the when
     * branches in fromJson depend on this order. Adding or moving a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "question", "title", "subheader", "other", "single", "ref_question", "options", "validations", "select")
    private val typeAdapter: JsonAdapter<QuestionType> = moshi.adapter(QuestionType::class.java, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "question")
    /**
     * One adapter serves both other and single. It is built for the boxed Boolean, so a JSON null
     * can be read and written.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "other")
    private val nullableListOfSelectionOptionV2Adapter: JsonAdapter<List<SelectionOptionV2>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SelectionOptionV2::class.java), emptySet(), "options")
    private val nullableListOfValidationAdapter: JsonAdapter<List<Validation>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Validation::class.java), emptySet(), "validations")
    /**
     * This adapter is built for MutableMap of String to String, and its result is stored in the
     * read-only Map local select.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "select")
    override fun toString(): String {
        return "GeneratedJsonAdapter(BoxSelectQuestion)"
    }

    override fun fromJson(jsonReader: JsonReader): BoxSelectQuestion {
        jsonReader.beginObject()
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
        var select: Map<String, String>? = null
        while (jsonReader.hasNext()) {
            // For a name that is not in the table, selectName returns -1 without consuming the
            // name, so the unknown branch must skip the name before it skips the value.
            when (jsonReader.selectName(this.options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    type = this.typeAdapter.fromJson(jsonReader)
                    // An explicit JSON null fails here at once, while a missing key is caught only
                    // after the loop. A repeated key simply overwrites the earlier value.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", jsonReader)
                    }
                }
                1 -> {
                    id = this.stringAdapter.fromJson(jsonReader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", jsonReader)
                    }
                }
                2 -> question = this.nullableStringAdapter.fromJson(jsonReader)
                3 -> title = this.nullableStringAdapter.fromJson(jsonReader)
                4 -> subheader = this.nullableStringAdapter.fromJson(jsonReader)
                5 -> other = this.booleanAdapter.fromJson(jsonReader)
                6 -> single = this.booleanAdapter.fromJson(jsonReader)
                7 -> refQuestion = this.nullableStringAdapter.fromJson(jsonReader)
                8 -> options = this.nullableListOfSelectionOptionV2Adapter.fromJson(jsonReader)
                9 -> validations = this.nullableListOfValidationAdapter.fromJson(jsonReader)
                10 -> select = this.nullableMapOfStringStringAdapter.fromJson(jsonReader)
            }
        }
        jsonReader.endObject()
        // type is checked before id, so an object that lacks both keys is reported as missing
        // type.
        if (type == null) {
            throw Util.missingProperty("type", "type", jsonReader)
        }
        // If id is still null here, the key never appeared, because an explicit null has already
        // failed inside the loop.
        if (id != null) {
            return BoxSelectQuestion(
                type,
                id,
                question,
                title,
                subheader,
                other,
                single,
                refQuestion,
                options,
                validations,
                select
            )
        }
        throw Util.missingProperty("id", "id", jsonReader)
    }

    override fun toJson(jsonWriter: JsonWriter, value_: BoxSelectQuestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed to their adapters unchanged. Whether they appear in the output
        // depends on the writer's serializeNulls setting.
        jsonWriter.beginObject()
        jsonWriter.name("type")
        this.typeAdapter.toJson(jsonWriter, value_.type)
        jsonWriter.name("id")
        this.stringAdapter.toJson(jsonWriter, value_.id)
        jsonWriter.name("question")
        this.nullableStringAdapter.toJson(jsonWriter, value_.question)
        jsonWriter.name("title")
        this.nullableStringAdapter.toJson(jsonWriter, value_.title)
        jsonWriter.name("subheader")
        this.nullableStringAdapter.toJson(jsonWriter, value_.subheader)
        jsonWriter.name("other")
        this.booleanAdapter.toJson(jsonWriter, value_.other)
        jsonWriter.name("single")
        this.booleanAdapter.toJson(jsonWriter, value_.single)
        jsonWriter.name("ref_question")
        this.nullableStringAdapter.toJson(jsonWriter, value_.refQuestion)
        jsonWriter.name("options")
        // The key is options but the value comes from boxOptions, while fromJson passes the list
        // it reads under options into the constructor.
        this.nullableListOfSelectionOptionV2Adapter.toJson(jsonWriter, value_.boxOptions)
        jsonWriter.name("validations")
        this.nullableListOfValidationAdapter.toJson(jsonWriter, value_.validations)
        jsonWriter.name("select")
        this.nullableMapOfStringStringAdapter.toJson(jsonWriter, value_.select)
        jsonWriter.endObject()
    }
}
