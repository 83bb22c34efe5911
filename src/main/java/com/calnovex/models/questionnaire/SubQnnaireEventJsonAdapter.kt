/*
 * Converts SubQnnaireEvent<T> to and from a JSON object with the names question, type, id and
 * selection, using Moshi. The one type argument given at construction sets the element type of the
 * QuestionResponse list adapter. Reading keeps one local per known name, skips unknown names and
 * requires a non-null type. Writing emits all four names in a fixed order.
 */
package com.calnovex.models.questionnaire

import com.calnovex.models.questionnaire.question.QuestionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import java.util.Objects

class SubQnnaireEventJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
): JsonAdapter<SubQnnaireEvent<T>>() {

    init {
        // types holds the type arguments for T. Exactly one is needed because types[0] builds the
        // question list type below; SubQnnaireEvent<String> gives types = [String].
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    /**
     * selectName returns positions in this list, so 0 is question, 1 type, 2 id and 3 selection.
     * Reordering these names means changing the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("question", "type", "id", "selection")

    private val questionsAdapter: JsonAdapter<List<QuestionResponse<T>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(QuestionResponse::class.java, types[0])), setOf(), "question")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "id")

    /**
     * Despite its name, this adapter reads the "type" string. A null there is rejected in
     * fromJson, not by this adapter.
     */
    private val listOfAnswerAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "type")

    override fun fromJson(reader: JsonReader): SubQnnaireEvent<T> {
        var question: List<QuestionResponse<T>>? = null
        var selection: String? = null
        var correctType: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name not listed in options gives -1. A null question, id or selection is stored as
            // null, while a null type throws at once.
            when (reader.selectName(options)) {
                // question
                0 -> question = questionsAdapter.fromJson(reader)
                // type
                1 -> correctType = listOfAnswerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // id
                2 -> id = stringAdapter.fromJson(reader)
                // selection
                3 -> selection = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue after skipName leaves the reader at the next name; without it the
                    // loop would read the unknown value as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent type throws missingProperty once the object is closed. An absent question, id
        // or selection stays null.
        return SubQnnaireEvent<T>(
            question = question,
            type = correctType ?: throw Util.missingProperty("type", "type", reader),
            id = id,
            selection = selection,
        )
    }

    override fun toJson(writer: JsonWriter, qnnaireEvent: SubQnnaireEvent<T>?) {
        // The !! below depends on this check, so a null event never reaches the writer.
        Objects.requireNonNull(qnnaireEvent, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // question
        writer.name("question")
        this.questionsAdapter.toJson(writer, qnnaireEvent!!.question)

        writer.name("type")
        this.listOfAnswerAdapter.toJson(writer, qnnaireEvent.type)

        writer.name("id")
        this.stringAdapter.toJson(writer, qnnaireEvent.id)

        writer.name("selection")
        this.stringAdapter.toJson(writer, qnnaireEvent.selection)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("SubQnnaireEvent")
        append(')')
    }
}
