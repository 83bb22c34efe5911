package com.calnovex.patient.models.message

import com.calnovex.models.checklist.ChecklistContent
import di.JsonAdapter
import di.JsonReader
import di.JsonWriter
import di.Moshi
import di.Types

class MessageContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageContent>() {
    /**
     * Only "checklist" is matched; any other key is skipped in b.
     */
    private val options = JsonReader.Options.a("checklist")

    /**
     * The map type is built at runtime because generic arguments are erased; each value is parsed
     * as ChecklistContent.
     */
    private val checklistAdapter: JsonAdapter<Map<String, ChecklistContent>> =
            moshi.f(Types.k(Map::class.java, String::class.java, ChecklistContent::class.java),
                    emptySet(), "checklist")

    override fun b(reader: JsonReader): MessageContent {
        reader.b()

        var checklist: Map<String, ChecklistContent>? = null
        while (reader.D()) {
            when (reader.n0(options)) {
                // A JSON null here leaves checklist null, since the field is nullable.
                0 -> checklist = checklistAdapter.b(reader)
                -1 -> {
                    reader.r0()
                    reader.s0()
                }
            }
        }
        reader.i()
        return MessageContent(checklist)
    }

    override fun j(writer: JsonWriter, content: MessageContent?) {
        if (content == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.U("checklist")
        checklistAdapter.j(writer, content.checklist)
        writer.D()
    }

    override fun toString(): String {
        // 36 is the exact length of the resulting string.
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("MessageContent").append(')').toString()
    }
}
