/*
 * Converts SupportRequest to and from a JSON object with the keys question, type and meta, and
 * hands meta to the SupportMeta adapter. fromJson throws if question or meta is missing or null,
 * but type may be absent. A bitmask records whether type was seen. If it was, the normal
 * constructor runs; if not, a cached reflective constructor lets Kotlin fill in the default type.
 * toJson writes all three keys.
 */
package com.calnovex.patient.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SupportRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("question", "type",
            "meta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "question")

    private val metaAdapter: JsonAdapter<SupportMeta> = moshi.adapter(SupportMeta::class.java,
            emptySet(), "meta")

    /**
     * Looked up on first use and then reused; it is volatile so other threads see it, and a race
     * only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SupportRequest>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SupportRequest").append(')') }

    override fun fromJson(reader: JsonReader): SupportRequest {
        var question: String? = null
        var type: String? = null
        var meta: SupportMeta? = null
        // All bits start set, meaning every defaultable parameter is unset, and only bit 1 (type)
        // is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    question = stringAdapter.fromJson(reader)
                    if (question == null) {
                        throw Util.unexpectedNull("question", "question", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    // Clearing bit 1 marks type as supplied.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    meta = metaAdapter.fromJson(reader)
                    if (meta == null) {
                        throw Util.unexpectedNull("meta", "meta", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"question":"q","meta":{}} never clears bit 1, so mask0 stays -1 and the
        // reflective path below runs; with type present, mask0 is 0xFFFFFFFD and this branch runs.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return SupportRequest(
                question = question ?: throw Util.missingProperty("question", "question", reader),
                type = type as String,
                meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
            )
        }
        // The parameters mirror the constructor Kotlin provides for default arguments: the three
        // properties, an int mask and a marker argument.
        val localConstructor: Constructor<SupportRequest> = this.constructorRef ?:
                SupportRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, SupportMeta::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // type is null here, and bit 1 set in mask0 tells the constructor to ignore it and use
        // "support" instead.
        return localConstructor.newInstance(
            question ?: throw Util.missingProperty("question", "question", reader),
            type,
            meta ?: throw Util.missingProperty("meta", "meta", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SupportRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}
