/*
 * Reads and writes ChecklistContentResponse as a JSON object with one key, checklist, whose value
 * is an object of named ChecklistContent entries. Each entry value goes through the
 * ChecklistContent adapter that Moshi resolves. An entry missing item or id therefore makes the
 * whole read throw.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChecklistContentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistContentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("checklist")

    /**
     * Built with Types because Map<String, ChecklistContent> loses its type arguments at runtime,
     * and Moshi needs them to pick the value adapter.
     */
    private val checklistAdapter: JsonAdapter<Map<String, ChecklistContent>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ChecklistContent::class.java
            ),
            emptySet(),
            "checklist"
        )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ChecklistContentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ChecklistContentResponse {
        reader.beginObject()

        var checklist: Map<String, ChecklistContent>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The field is optional: an absent key or a JSON null leaves checklist null rather
                // than throwing.
                0 -> checklist = checklistAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ChecklistContentResponse(checklist = checklist)
    }

    override fun toJson(writer: JsonWriter, response: ChecklistContentResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checklist")
        checklistAdapter.toJson(writer, response.checklist)
        writer.endObject()
    }
}
