/*
 * Converts between JSON objects and DataWithSymptomContentResponse values with Moshi, for any pair
 * of type arguments T and C. The constructor resolves one delegate adapter per key from the
 * supplied type arguments, and fromJson and toJson reuse those delegates on every call. Reading
 * takes the keys in whatever order they arrive, skips unknown ones and requires only content.
 * Writing always emits event, content and next in that order.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

@Suppress("JoinDeclarationAndAssignment")
internal class DataWithSymptomContentResponseJsonAdapter<T, C>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<DataWithSymptomContentResponse<T, C>>() {
    /**
     * Key table for selectName. The indices 0, 1 and 2 matched in fromJson follow the order of the
     * names given to Options.of, so the two must change together.
     */
    private val options: JsonReader.Options
    private val eventAdapter: JsonAdapter<T>
    private val contentAdapter: JsonAdapter<SContent<C>>
    private val nextAdapter: JsonAdapter<String?>

    init {
        // types[0] binds T and types[1] binds C, so for DataWithSymptomContentResponse<Foo, Bar>
        // the array is [Foo, Bar]. Any other count fails here with IllegalArgumentException before
        // any delegate is built.
        require(types.size == 2) {
            "TypeVariable mismatch: Expecting 2 types for generic type variables [T, C], but received ${types.size}"
        }
        options = JsonReader.Options.of("event", "content", "next")
        eventAdapter = moshi.adapter<T>(types[0], emptySet(), "event")
        // The content delegate targets SContent wrapped around C. It is built as a parameterized
        // type so that Moshi resolves it from the second type argument.
        contentAdapter = moshi.adapter<SContent<C>>(
            Types.newParameterizedType(
                SContent::class.java,
                types[1]
            ), emptySet(), "content"
        )
        nextAdapter = moshi.adapter(
            String::class.java, emptySet(),
            "next"
        )
    }

    override fun fromJson(reader: JsonReader): DataWithSymptomContentResponse<T, C> {
        reader.beginObject()
        var event: T? = null
        var content: SContent<C>? = null
        var next: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for content is rejected, while a null event or next is
                // kept as null.
                0 -> event = eventAdapter.fromJson(reader)
                1 -> content = contentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "content", "content",
                        reader
                    )
                2 -> next = nextAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A content key that never appeared is reported as missing, which is a different error
        // from an explicit null; a missing event stays null.
        return DataWithSymptomContentResponse(
            event = event,
            content =
            content ?: throw Util.missingProperty("content", "content",
                reader),
            next = next
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DataWithSymptomContentResponse<T, C>?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value.event)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("next")
        nextAdapter.toJson(writer, value.next)
        writer.endObject()
    }

    override fun toString() =
        "GeneratedJsonAdapter(DataWithSymptomContentResponse)"
}
