/*
 * Converts VitalHistoryByDate to and from JSON with a date string and a vitalResponse array. The
 * array is decoded by whatever adapter the Moshi instance supplies for a List of ContentModel, so
 * that adapter decides which concrete reading each element becomes. Both keys are required.
 */
package com.calnovex.patient.models.vitals

import app.vitals.history.ContentModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * JSON example:
 * {
 *      "date": "...",
 *      "vitalResponse": [
 *          {
 *              "id" : "...",
 *              "type" : "vital:stress",
 *              "time" : ...,
 *              "protocol" : [...],
 *              "value" : 1
 *          }
 *      ]
 * }
 * ```
 */
class VitalHistoryByDateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VitalHistoryByDate>() {

    /**
     * The positions here are the indexes the when in fromJson matches on.
     */
    private val options = JsonReader.Options.of("date", "vitalResponse")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "date")
    private val listOfVitalsJsonAdapter = moshi.adapter<List<ContentModel>>(
        Types.newParameterizedType(
            List::class.java,
            ContentModel::class.java
        ),
        emptySet(),
        "vitalResponse"
    )

    override fun fromJson(reader: JsonReader): VitalHistoryByDate {
        var date: String? = null
        var vitalResponse: List<ContentModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once, while a missing key is caught only after
                // endObject.
                0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "date",
                    "date", reader
                )
                1 -> vitalResponse =
                    listOfVitalsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vitalResponse", "vitalResponse",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // toMutableList copies the decoded list because the model takes a MutableList. For
        // example, {"date":"x"} with no vitalResponse gets this far and then throws a
        // missing-property error.
        return VitalHistoryByDate(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            vitalResponse = vitalResponse?.toMutableList()
                ?: throw Util.missingProperty("vitalResponse", "vitalResponse", reader)
        )
    }

    /**
     * Rejects a null object instead of writing JSON null; wrap the adapter with nullSafe() to
     * allow that.
     */
    override fun toJson(writer: JsonWriter, date: VitalHistoryByDate?) {
        if (date == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, date.date)
        writer.name("vitalResponse")
        listOfVitalsJsonAdapter.toJson(writer, date.vitalResponse)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VitalHistoryByDate)"
    }
}
