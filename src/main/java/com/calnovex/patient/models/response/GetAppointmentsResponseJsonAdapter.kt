/*
 * Translates GetAppointmentsResponse to and from a JSON object with the keys event, appointment
 * and doctor. It uses one delegate per key, built once in the constructor and reused by every
 * call. None of the keys is required: a missing key and an explicit null both end as a null
 * property, so {} decodes to a response whose three fields are null. Unknown keys are skipped, and
 * writing always emits all three keys in a fixed order.
 */
package com.calnovex.patient.models.response

import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentSchema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("JoinDeclarationAndAssignment")
internal class GetAppointmentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetAppointmentsResponse>() {
    private val options: JsonReader.Options
    private val appointmentsAdapter: JsonAdapter<List<Appointment>?>
    private val appointmentSchemaAdapter: JsonAdapter<Map<String?,
            AppointmentSchema>?>
    private val doctorMapAdapter: JsonAdapter<Map<String?, Doctor?>?>

    init {
        options = JsonReader.Options.of("event", "appointment", "doctor")
        // Each delegate is requested for a parameterized type, either a List of Appointment or a
        // Map from String to the value class, so Moshi picks its collection adapter and resolves
        // the element types itself. The last argument labels the property in Moshi's error
        // messages.
        appointmentsAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Appointment::class.java
            ), emptySet(), "appointments"
        )
        appointmentSchemaAdapter = moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java, AppointmentSchema::class.java
            ),
            emptySet(), "appointmentSchema"
        )
        doctorMapAdapter = moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java, Doctor::class.java
            ),
            emptySet(), "doctorMap"
        )
    }

    override fun fromJson(reader: JsonReader): GetAppointmentsResponse {
        reader.beginObject()
        var appointments: List<Appointment>? = null
        var appointmentSchema: Map<String?, AppointmentSchema>? = null
        var doctorMap: Map<String?, Doctor?>? = null
        while (reader.hasNext()) {
            // Each matched index reassigns a local with no null check, so a null returned by a
            // delegate is stored as is and no exception is raised here.
            when (reader.selectName(options)) {
                0 -> appointments = appointmentsAdapter.fromJson(reader)
                1 -> appointmentSchema = appointmentSchemaAdapter.fromJson(reader)
                2 -> doctorMap = doctorMapAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetAppointmentsResponse(
            appointments = appointments,
            appointmentSchema = appointmentSchema,
            doctorMap = doctorMap
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetAppointmentsResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        appointmentsAdapter.toJson(writer, value.appointments)
        writer.name("appointment")
        appointmentSchemaAdapter.toJson(writer, value.appointmentSchema)
        writer.name("doctor")
        doctorMapAdapter.toJson(writer, value.doctorMap)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(GetAppointmentsResponse)"
}
