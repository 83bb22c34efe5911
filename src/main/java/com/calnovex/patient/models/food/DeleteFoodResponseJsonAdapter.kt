/*
 * Reads and writes DeleteFoodResponse as a JSON object whose only recognized key is archived,
 * using the primitive boolean adapter from Moshi. Other keys are skipped; archived must be present
 * and non-null, or fromJson throws.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteFoodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteFoodResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("archived")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "archived")

    override fun toString(): String {
        // 40 is 21 + 18 + 1, the exact length of "GeneratedJsonAdapter(DeleteFoodResponse)".
        val description = StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("DeleteFoodResponse")
            .append(')')
            .toString()
        return description
    }

    override fun fromJson(reader: JsonReader): DeleteFoodResponse {
        reader.beginObject()

        var archived: Boolean? = null

        while (reader.hasNext()) {
            // Only index 0 exists; any other name yields -1 and is skipped together with its
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    archived = booleanAdapter.fromJson(reader)
                    // An explicit JSON null fails here; a missing key falls through to the
                    // missingProperty check after endObject.
                    if (archived == null) {
                        throw Util.unexpectedNull("archived", "archived", reader)
                    }
                }
            }
        }
        reader.endObject()

        if (archived == null) {
            throw Util.missingProperty("archived", "archived", reader)
        }

        return DeleteFoodResponse(
            archived = archived
        )
    }

    override fun toJson(writer: JsonWriter, response: DeleteFoodResponse?) {
        // Null input is rejected; exactly one key is written, so {"archived":true} round-trips
        // unchanged.
        response ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("archived")
        booleanAdapter.toJson(writer, response.archived)
        writer.endObject()
    }
}
