/*
 * Reads and writes AppointmentStatsResponse, a wrapper whose only known key is "summary". The
 * nested object is handled by the AppointmentTopicStats adapter that Moshi supplies. summary is
 * required: a JSON null throws unexpectedNull while reading, and a missing key throws
 * missingProperty after the object closes. Unknown keys are skipped.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppointmentStatsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppointmentStatsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("summary")
    /**
     * The nested adapter is looked up once at construction and reused by every fromJson and toJson
     * call.
     */
    private val appointmentTopicStatsAdapter: JsonAdapter<AppointmentTopicStats> =
        moshi.adapter(
            AppointmentTopicStats::class.java, emptySet(),
            "summary"
        )

    override fun fromJson(reader: JsonReader): AppointmentStatsResponse {
        var summary: AppointmentTopicStats? = null
       reader.beginObject()
       while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Every other field of the summary is parsed inside the nested adapter, which
                // advances the reader past the whole summary object.
                0 -> summary = this.appointmentTopicStatsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "summary", "summary", reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
       reader. endObject()
        // The required-key check comes after endObject, so "summary" may appear anywhere among
        // unknown keys.
        return AppointmentStatsResponse(
            summary ?: throw Util.missingProperty("summary", "summary", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppointmentStatsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summary")
        appointmentTopicStatsAdapter.toJson(writer, value_.summary)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 = 21 ("GeneratedJsonAdapter(") + 24 ("AppointmentStatsResponse") + 1 (")").
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("AppointmentStatsResponse")
                .append(')')
        }
    }
}
