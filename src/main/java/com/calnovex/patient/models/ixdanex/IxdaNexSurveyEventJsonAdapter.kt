/*
 * Converts IxdaNexSurveyEvent to and from a JSON object. Its first four keys feed the LabeledEntry
 * constructor and its last four belong to the survey event. fromJson accepts the keys in any order
 * and stores each in a nullable local. Once the object closes, it throws for any required key that
 * is missing; completed and doctor may be null or absent. toJson writes all eight keys in a fixed
 * order and reads the base-class values back through LabeledEntry's id, name, timestamp and label.
 */
package com.calnovex.patient.models.ixdanex

import com.calnovex.core.models.Doctor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IxdaNexSurveyEventJsonAdapter(moshi: Moshi) : JsonAdapter<IxdaNexSurveyEvent>() {

    /**
     * Position sets the selectName index, from 0 id to 7 doctor, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "time",
        "event_type",
        "ref_event",
        "completed",
        "requested",
        "doctor",
    )

    /**
     * One String adapter serves id, type, event_type and ref_event.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")
    /**
     * Long::class.java is the primitive long type, used for the required time and requested
     * values.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "time")
    /**
     * javaObjectType requests the boxed Long, so completed can decode as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, setOf(), "completed")
    private val doctorAdapter: JsonAdapter<Doctor?> = moshi.adapter(Doctor::class.java, setOf(), "doctor")

    override fun fromJson(reader: JsonReader): IxdaNexSurveyEvent {
        reader.beginObject()
        var id: String? = null
        var type: String? = null
        var time: Long? = null
        var eventType: String? = null
        var refEvent: String? = null
        var completed: Long? = null
        var requested: Long? = null
        var doctor: Doctor? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                }
                3 -> {
                    eventType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventType", "event_type", reader)
                }
                4 -> {
                    refEvent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refEvent", "ref_event", reader)
                }
                5 -> {
                    // No null check here: a JSON null and an absent completed both leave it null.
                    completed = nullableLongAdapter.fromJson(reader)
                }
                6 -> {
                    requested = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requested", "requested", reader)
                }
                7 -> {
                    // doctor is optional like completed, so a JSON null yields null rather than an
                    // error.
                    doctor = doctorAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are checked in constructor order, so an object missing both time and requested
        // reports time first.
        return IxdaNexSurveyEvent(
            id ?: throw Util.missingProperty("id", "id", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            time ?: throw Util.missingProperty("time", "time", reader),
            eventType ?: throw Util.missingProperty("eventType", "event_type", reader),
            refEvent ?: throw Util.missingProperty("refEvent", "ref_event", reader),
            completed,
            requested ?: throw Util.missingProperty("requested", "requested", reader),
            doctor,
        )
    }

    override fun toJson(writer: JsonWriter, value: IxdaNexSurveyEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        // type is written from LabeledEntry's name, time from timestamp and event_type from label,
        // so these keys round-trip only if those properties return the constructor arguments.
        stringAdapter.toJson(writer, value.name)
        writer.name("time")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("event_type")
        stringAdapter.toJson(writer, value.label)
        writer.name("ref_event")
        stringAdapter.toJson(writer, value.refEvent)
        writer.name("completed")
        nullableLongAdapter.toJson(writer, value.completed)
        writer.name("requested")
        longAdapter.toJson(writer, value.requested)
        writer.name("doctor")
        doctorAdapter.toJson(writer, value.doctor)

        writer.endObject()
    }

    /**
     * 42 only sets the builder's starting capacity; the output is
     * GeneratedJsonAdapter(IxdaNexSurveyEvent).
     */
    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("IxdaNexSurveyEvent")
        append(')')
    }
}
