/*
 * Maps ExcretionDashboardResponse to and from a JSON object whose only recognised key, event,
 * carries a list of Bowel entries. fromJson demands that this key be present and non-null, and its
 * errors report the Kotlin name bowelData alongside the JSON name event. toJson writes the list
 * back under event.
 */
package com.calnovex.patient.models.response

import com.calnovex.patient.models.bowel.Bowel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

@Suppress("JoinDeclarationAndAssignment")
internal class ExcretionDashboardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExcretionDashboardResponse>() {
    private val options: JsonReader.Options

    private val bowelDataAdapter: JsonAdapter<List<Bowel>>

    init {
        options = JsonReader.Options.of("event")

        // The delegate handles List<Bowel>, so decoding each element is left to whatever adapter
        // Moshi has for Bowel.
        bowelDataAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Bowel::class.java
            ), emptySet(), "bowelData"
        )
    }

    override fun fromJson(reader: JsonReader): ExcretionDashboardResponse {
        reader.beginObject()
        var bowelData: List<Bowel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"event": null} fails here as an unexpected null, while {} reaches the
                // missing-property check below. {"event": []} is accepted as an empty list.
                0 -> bowelData = bowelDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bowelData", "event", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExcretionDashboardResponse(
            bowelData = bowelData ?: throw Util.missingProperty("bowelData", "event", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ExcretionDashboardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        bowelDataAdapter.toJson(writer, value.bowelData)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ExcretionDashboardResponse)"
}
