/*
 * Converts AppointmentContent to and from a JSON object whose only known key is appointment, and
 * hands the map itself to an adapter built for Map<String, AppointmentSchema>. Unlike the request
 * adapters, fromJson throws nothing of its own for a missing or null appointment key; the field
 * just stays null.
 */
package com.calnovex.patient.models.response

import com.calnovex.patient.models.appointment.AppointmentSchema
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppointmentContentJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentContent>() {
    private val options: Options = Options.of("appointment")

    /**
     * Types.newParameterizedType keeps the String and AppointmentSchema type arguments, which a
     * plain Map class token would lose, so the adapter it returns can build AppointmentSchema
     * values.
     */
    private val mapAdapter: JsonAdapter<Map<String, AppointmentSchema>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, AppointmentSchema::class.java), emptySet(), "appointmentSchema")

    /**
     * 40 is the exact length: 21 for the prefix, 18 for AppointmentContent and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AppointmentContent").append(')')
    }

    override fun fromJson(reader: JsonReader): AppointmentContent {
        var appointmentSchema: Map<String, AppointmentSchema>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appointmentSchema = mapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppointmentContent(
            appointmentSchema = appointmentSchema
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppointmentContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appointment")
        mapAdapter.toJson(writer, value_.appointmentSchema)
        writer.endObject()
    }
}
