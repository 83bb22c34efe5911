/*
 * Converts QuestionnaireHomeDashboardData to and from a JSON object with keys "event" and
 * "content", both required. Events are read as QnnaireEvent<Any>, so the question responses inside
 * are typed only as Any.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionnaireHomeDashboardDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionnaireHomeDashboardData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event", "content")

    /**
     * Declared non-nullable, but fromJson can still return null for a JSON null, which the read
     * below turns into an error.
     */
    private val listOfQnnaireEventOfAnyAdapter: JsonAdapter<List<QnnaireEvent<Any>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(QnnaireEvent::class.java, Any::class.java)), emptySet(), "event")

    private val questionnaireV2Adapter: JsonAdapter<QuestionnaireV2> = moshi.adapter(QuestionnaireV2::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): QuestionnaireHomeDashboardData {
        var event: List<QnnaireEvent<Any>>? = null
        var content: QuestionnaireV2? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws unexpectedNull at once; unknown keys are
                // skipped and a repeated key keeps the last value.
                0 -> event = listOfQnnaireEventOfAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("event", "event", reader)

                1 -> content = questionnaireV2Adapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
            }
        }
        reader.endObject()
        // A key absent from the object is caught here: for {"event": []} alone, content is null
        // and missingProperty is thrown.
        return QuestionnaireHomeDashboardData(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    /**
     * Both keys are always written, event first and then content.
     */
    override fun toJson(writer: JsonWriter, value: QuestionnaireHomeDashboardData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        listOfQnnaireEventOfAnyAdapter.toJson(writer, value.event)

        writer.name("content")
        questionnaireV2Adapter.toJson(writer, value.content)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(QuestionnaireHomeDashboardData)"
    }
}
