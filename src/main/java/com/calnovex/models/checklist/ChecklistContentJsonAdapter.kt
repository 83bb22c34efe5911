/*
 * Reads and writes ChecklistContent as a JSON object with the keys title, item and id. fromJson
 * walks the object's names once. It matches each name against the options table and hands the
 * value to that field's adapter, then builds the object and rejects a missing item or id. toJson
 * writes all three names in a fixed order.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChecklistContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistContent>() {
    /**
     * Option indexes 0, 1 and 2 match the when branches in fromJson, so reordering these names
     * means renumbering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "item", "id")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val itemAdapter: JsonAdapter<List<ChecklistTask>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistTask::class.java), emptySet(), "item")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ChecklistContent").append(')')
    }

    override fun fromJson(reader: JsonReader): ChecklistContent {
        reader.beginObject()

        var title: String? = null
        var item: List<ChecklistTask>? = null
        var id: String? = null
        while (reader.hasNext()) {
            // A name not in options gives -1 and its value is skipped, so unknown keys are
            // ignored; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> title = titleAdapter.fromJson(reader)
                // An explicit null for item or id fails here, while a missing key fails later at
                // construction; title accepts null either way.
                1 -> item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
                2 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        return ChecklistContent(
            title = title,
            item = item ?: throw Util.missingProperty("item", "item", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, content: ChecklistContent?) {
        if (content == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, content.title)
        writer.name("item")
        itemAdapter.toJson(writer, content.item)
        writer.name("id")
        idAdapter.toJson(writer, content.id)
        writer.endObject()
    }
}
