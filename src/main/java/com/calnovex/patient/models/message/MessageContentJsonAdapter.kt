/*
 * Reads and writes MessageContent as a JSON object with a single checklist key, building the map
 * adapter once from the Moshi instance. fromJson skips every other key and leaves checklist null
 * when the key is absent. toJson always writes the checklist key.
 */
package com.calnovex.patient.models.message

import com.calnovex.models.checklist.ChecklistContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MessageContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageContent>() {
    private val options = JsonReader.Options.of("checklist")

    /**
     * Moshi needs a parameterized type here because a plain Map class would lose the String and
     * ChecklistContent arguments.
     */
    private val checklistAdapter: JsonAdapter<Map<String, ChecklistContent>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, ChecklistContent::class.java),
                    emptySet(), "checklist")

    override fun fromJson(reader: JsonReader): MessageContent {
        reader.beginObject()

        var checklist: Map<String, ChecklistContent>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null checklist is accepted and stays null.
                0 -> checklist = checklistAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched keys are consumed together with their values so the loop can move
                    // on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessageContent(checklist)
    }

    override fun toJson(writer: JsonWriter, content: MessageContent?) {
        if (content == null) {
            // Null content is refused rather than serialized.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checklist")
        checklistAdapter.toJson(writer, content.checklist)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 = 21 characters for "GeneratedJsonAdapter(" + 14 for "MessageContent" + 1 for ")".
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("MessageContent").append(')').toString()
    }
}
