/*
 * Converts a PatchItemsBody to and from a JSON object whose only known key, "item", holds a list
 * of ChecklistTask values. Reading walks the object's keys once, keeps the last "item" list seen
 * and skips every other key. Writing always emits exactly that one key. Both directions share one
 * list adapter, obtained from the Moshi instance at construction.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PatchItemsBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PatchItemsBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item")
    private val itemsAdapter: JsonAdapter<List<ChecklistTask>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistTask::class.java), emptySet(), "item")


    override fun fromJson(reader: JsonReader): PatchItemsBody {
        reader.beginObject()
        var items: List<ChecklistTask>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = itemsAdapter.fromJson(reader)
                    // A JSON null for "item" fails here at once, while an empty array is accepted
                    // and yields an empty list.
                    if (items == null) throw Util.unexpectedNull("item", "item", reader)
                }
            }
        }
        reader.endObject()
        // Reached when the object never contained "item"; for example, {} or {"other":1} both
        // throw here after the object closes.
        if (items == null) throw Util.missingProperty("item", "item", reader)
        return PatchItemsBody(items)
    }

    override fun toJson(writer: JsonWriter, value: PatchItemsBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        itemsAdapter.toJson(writer, value.item)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(").append("PatchItemsBody").append(')') }
}
