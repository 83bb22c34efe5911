/*
 * Converts DallaNexByDate to and from a JSON object with "date" and "history" keys through Moshi.
 * fromJson reads keys in any order, matches them against the prebuilt options and passes each
 * value to a delegate adapter built once in the constructor. It builds the object only after
 * endObject, so both keys must be present. toJson writes both keys in a fixed order and rejects a
 * null value.
 */
package com.calnovex.patient.models.water

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [DallaNexByDate].
 *
 * @param moshi Moshi instance used to construct this adapter instance.
 */
public class DallaNexByDateJsonAdapter(moshi: Moshi) : JsonAdapter<DallaNexByDate>() {
    /**
     * The position of each name here is the case number selectName returns in fromJson, so
     * reordering the names would break the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "history")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "date")
    private val historyAdapter: JsonAdapter<List<WaterEntry>> = moshi.adapter(Types.newParameterizedType(List::class.java, WaterEntry::class.java), emptySet(), "history")

    override fun fromJson(reader: JsonReader): DallaNexByDate {
        var date: String? = null
        var history: List<WaterEntry>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("date", "date", reader)
                1 -> history = historyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("history", "history", reader)
               -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty here, while an explicit JSON null has already
        // thrown unexpectedNull inside the loop. The parsed list is copied with toMutableList to
        // match the MutableList field.
        return DallaNexByDate(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            history = history?.toMutableList() ?: throw Util.missingProperty("history", "history", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DallaNexByDate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("history")
        historyAdapter.toJson(writer, value.history)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DallaNexByDate").append(')')
    }
}
