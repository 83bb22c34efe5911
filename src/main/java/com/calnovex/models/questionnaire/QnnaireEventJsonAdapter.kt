/*
 * Converts QnnaireEvent<T> to and from a JSON object of ten keys, with the type of T supplied at
 * construction and used to build the adapter for the question list. fromJson reads keys in any
 * order into local variables and skips unknown ones. Only after the loop does it check that
 * requested, id and type were present, and it throws if any is missing. An explicit null for one
 * of those three throws at once while it is read. toJson writes all ten keys in a fixed order,
 * using the JSON name handoff_token for handoffToken.
 */
package com.calnovex.models.questionnaire

import com.calnovex.core.models.Doctor
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class QnnaireEventJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<QnnaireEvent<T>>() {
    init {
        // Exactly one Type must be given, the argument for T; types[0] is read below.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"}
    }

    /**
     * The position in this list is the index selectName returns, so the when cases in fromJson
     * must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "requested",
            "completed", "time", "id", "type", "doctor", "user", "url", "handoff_token")

    private val nullableListOfQuestionResponseOfTAdapter: JsonAdapter<List<QuestionResponse<T>>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(QuestionResponse::class.java, types[0])), emptySet(), "question")

    /**
     * Used only for requested; fromJson turns a null result from it into an unexpectedNull error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "requested")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "completed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Typed as nullable, so a JSON null for "doctor" is kept as null instead of raising an error.
     */
    private val doctorAdapter: JsonAdapter<Doctor?> = moshi.adapter(Doctor::class.java, emptySet(), "doctor")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): QnnaireEvent<T> {
        var question: List<QuestionResponse<T>>? = null
        // Boxed so that null can mean the key never appeared, which is checked after the loop.
        var requested: Long? = null
        var completed: Long? = null
        var time: Long? = null
        var id: String? = null
        var type: String? = null
        var doctor: Doctor? = null
        var user: String? = null
        var url: String? = null
        var handoffToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // The list elements are read by a QuestionResponse adapter for the concrete T
                // given at construction.
                0 -> question = nullableListOfQuestionResponseOfTAdapter.fromJson(reader)
                1 -> requested = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requested", "requested", reader)
                2 -> completed = nullableLongAdapter.fromJson(reader)
                3 -> time = nullableLongAdapter.fromJson(reader)
                4 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                5 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)

                6 -> doctor = doctorAdapter.fromJson(reader)
                7 -> user = nullableStringAdapter.fromJson(reader)
                8 -> url = nullableStringAdapter.fromJson(reader)
                // Index 9 matches the JSON name handoff_token and fills the Kotlin field
                // handoffToken.
                9 -> handoffToken = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing required keys are reported here with missingProperty; for example, an object
        // lacking "id" throws even if every other key is valid.
        return QnnaireEvent(
            question = question,
            requested = requested ?: throw Util.missingProperty("requested", "requested", reader),
            completed = completed,
            time = time,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            doctor = doctor,
            user = user,
            url = url,
            handoffToken = handoffToken
        )
    }

    override fun toJson(writer: JsonWriter, value: QnnaireEvent<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        nullableListOfQuestionResponseOfTAdapter.toJson(writer, value.question)

        writer.name("requested")
        longAdapter.toJson(writer, value.requested)

        writer.name("completed")
        nullableLongAdapter.toJson(writer, value.completed)

        writer.name("time")
        nullableLongAdapter.toJson(writer, value.time)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("doctor")
        doctorAdapter.toJson(writer, value.doctor)

        writer.name("user")
        nullableStringAdapter.toJson(writer, value.user)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.name("handoff_token")
        nullableStringAdapter.toJson(writer, value.handoffToken)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(QnnaireEvent)"
    }
}
