/*
 * Converts AppointmentsWithContentResponse to and from JSON by passing each of its three keys,
 * event, content and next, to its own adapter. fromJson reads keys in any order and skips unknown
 * ones. It leaves any absent or null key as null without throwing. toJson writes all three keys in
 * the order event, content, next.
 */
package com.calnovex.patient.models.response

import com.calnovex.patient.models.appointment.Appointment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppointmentsWithContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentsWithContentResponse>() {
    /**
     * Indexes 0, 1 and 2 stand for event, content and next, and they must match the branches in
     * fromJson.
     */
    private val options: Options = Options.of("event", "content", "next")

    private val listAdapter: JsonAdapter<List<Appointment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Appointment::class.java), emptySet(), "appointments")

    /**
     * Looks up whatever adapter Moshi has for AppointmentContent, so the nested content object is
     * parsed by that adapter and not by this class.
     */
    private val contentAdapter: JsonAdapter<AppointmentContent> =
        moshi.adapter(AppointmentContent::class.java, emptySet(), "content")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "next")

    /**
     * 53 is the exact length: 21 for the prefix, 31 for AppointmentsWithContentResponse and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("AppointmentsWithContentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AppointmentsWithContentResponse {
        var appointments: List<Appointment>? = null
        var content: AppointmentContent? = null
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appointments = listAdapter.fromJson(reader)
                1 -> content = contentAdapter.fromJson(reader)
                2 -> next = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppointmentsWithContentResponse(
            appointments = appointments,
            content = content,
            next = next
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppointmentsWithContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        listAdapter.toJson(writer, value_.appointments)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("next")
        stringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
