/*
 * Converts PatchQuestionnaireRequest to and from a JSON object with keys "question" and
 * "completed", each through a nullable adapter built once from Moshi. fromJson tracks in a bit
 * mask whether "completed" arrived, then picks either the primary constructor or a cached
 * default-argument constructor. toJson writes both keys in a fixed order.
 */
package com.calnovex.models.questionnaire

import answers.Answer
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PatchQuestionnaireRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PatchQuestionnaireRequest>() {
    /**
     * The position in this list is the index selectName returns, so 0 means "question" and 1 means
     * "completed", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "completed")

    private val nullableListOfQuestionResponseOfListOfAnswerAdapter: JsonAdapter<List<QuestionResponse<List<Answer>>>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(QuestionResponse::class.java, Types.newParameterizedType(List::class.java, Answer::class.java))), emptySet(), "question")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "completed")

    // Cached constructor taking the default-argument mask, used when "completed" is absent.
    @Volatile
    private var constructorRef: Constructor<PatchQuestionnaireRequest>? = null

    override fun fromJson(reader: JsonReader): PatchQuestionnaireRequest {
        var question: List<QuestionResponse<List<Answer>>>? = null
        var completed: Long? = null
        // All bits set means every parameter is still unset; bit 1 (value 2) stands for the second
        // constructor parameter, completed.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    question = nullableListOfQuestionResponseOfListOfAnswerAdapter.fromJson(reader)
                1 -> {
                    completed = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed on as null rather than replaced by a default.
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Example: with "completed" read, -1 and ~2 gives ~2 and the primary constructor runs;
        // without it the mask stays -1 and the default-argument constructor is used.
        return if (mask0 == 0x00000002.inv()) {
            PatchQuestionnaireRequest(
                question = question,
                completed = completed
            )
        } else {
            // Looked up only once and then stored; its parameters are the two values, the int mask
            // and a marker argument.
            val localConstructor: Constructor<PatchQuestionnaireRequest> = this.constructorRef ?:
                PatchQuestionnaireRequest::class.java.getDeclaredConstructor(List::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                question,
                completed,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PatchQuestionnaireRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        nullableListOfQuestionResponseOfListOfAnswerAdapter.toJson(writer, value.question)

        writer.name("completed")
        nullableLongAdapter.toJson(writer, value.completed)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PatchQuestionnaireRequest)"
    }
}
