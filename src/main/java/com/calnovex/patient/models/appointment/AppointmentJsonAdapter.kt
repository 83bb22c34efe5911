/*
 * Converts Appointment to and from a JSON object with Moshi by hand, using snake_case keys for the
 * question lists and last_updated. One options table maps key names to the indexes that fromJson
 * switches on. Delegate adapters built once from the given Moshi instance handle each value type,
 * so one list adapter serves all nine question fields. fromJson gathers values into locals and
 * builds the Appointment only after the object ends, while toJson writes every key in the same
 * order.
 */
package com.calnovex.patient.models.appointment

import com.calnovex.core.models.Doctor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class AppointmentJsonAdapter(moshi: Moshi) : JsonAdapter<Appointment>() {
    /**
     * Order matters: selectName returns a key's position in this list and the when branches in
     * fromJson are numbered to match, so adding or moving a key means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "doctor",
        "user",
        "time",
        "id",
        "type",
        "vital_question",
        "symptom_question",
        "medication_question",
        "lifestyle_question",
        "activity_question",
        "other_question",
        "cause_risk_question",
        "coping_living_question",
        "diagnosis_treatment_question",
        "last_updated"
    )

    private val nullableDoctorAdapter: JsonAdapter<Doctor?> = moshi.adapter<Doctor?>(
        Doctor::class.java,
        setOf(),
        "doctor"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        setOf(),
        "user"
    )

    /**
     * Uses the primitive long type because time is non-null, while lastUpdated below uses the
     * boxed type so it can hold null.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, setOf(), "time")

    /**
     * Shared by all nine question fields in both fromJson and toJson.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ),
        setOf(),
        "vitalQuestion"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, setOf(), "lastUpdated")

    override fun toString(): String {
        // Capacity 33 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 11 for "Appointment" and 1 for the closing parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("Appointment")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Appointment {
        reader.beginObject()

        // Required values start null so that, once the object ends, a key that never appeared can
        // be detected and reported as missing.
        var user: String? = null
        var time: Long? = null
        var id: String? = null
        var type: String? = null

        // Optional fields stay null both when the key is absent and when its value is JSON null,
        // so callers cannot tell those cases apart.
        var doctor: Doctor? = null
        var vitalQuestion: List<String>? = null
        var symptomQuestion: List<String>? = null
        var medicationQuestion: List<String>? = null
        var lifestyleQuestion: List<String>? = null
        var activityQuestion: List<String>? = null
        var otherQuestion: List<String>? = null
        var causeRiskQuestion: List<String>? = null
        var copingLivingQuestion: List<String>? = null
        var diagnosisTreatmentQuestion: List<String>? = null
        var lastUpdated: Long? = null

        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> doctor = nullableDoctorAdapter.fromJson(reader)
                // A required key that is present with a JSON null value fails right here through
                // unexpectedNull, not later as missing.
                1 -> user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user", "user", reader
                )
                2 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "time", "time", reader
                )
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                5 -> vitalQuestion = nullableListOfStringAdapter.fromJson(reader)
                6 -> symptomQuestion = nullableListOfStringAdapter.fromJson(reader)
                7 -> medicationQuestion = nullableListOfStringAdapter.fromJson(reader)
                8 -> lifestyleQuestion = nullableListOfStringAdapter.fromJson(reader)
                9 -> activityQuestion = nullableListOfStringAdapter.fromJson(reader)
                10 -> otherQuestion = nullableListOfStringAdapter.fromJson(reader)
                11 -> causeRiskQuestion = nullableListOfStringAdapter.fromJson(reader)
                12 -> copingLivingQuestion = nullableListOfStringAdapter.fromJson(reader)
                13 -> diagnosisTreatmentQuestion = nullableListOfStringAdapter.fromJson(reader)

                14 -> lastUpdated = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options give -1; both the name and its value must be skipped to
                    // leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent required fields throw missingProperty, checked in the order user, time, id, type,
        // so only the first missing one is reported.
        return Appointment(
            doctor,
            user ?: throw Util.missingProperty("user", "user", reader),
            time ?: throw Util.missingProperty("time", "time", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            vitalQuestion, symptomQuestion, medicationQuestion, lifestyleQuestion,
            activityQuestion, otherQuestion, causeRiskQuestion, copingLivingQuestion,
            diagnosisTreatmentQuestion, lastUpdated

        )
    }

    override fun toJson(writer: JsonWriter, value: Appointment?) {
        // Rejects a null Appointment outright; the !! only narrows the type after requireNonNull
        // has already checked it.
        val newObj: Appointment = Objects.requireNonNull(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )!!
        writer.beginObject()
        writer.name("doctor")
        nullableDoctorAdapter.toJson(writer, newObj.doctor)
        writer.name("user")
        stringAdapter.toJson(writer, newObj.user)
        writer.name("time")
        longAdapter.toJson(writer, newObj.time)
        writer.name("id")
        stringAdapter.toJson(writer, newObj.id)
        writer.name("type")
        stringAdapter.toJson(writer, newObj.type)

        // Null lists and a null lastUpdated are still passed to their adapters after the key is
        // named, so whether those keys appear in the output depends on the writer's
        // null-serialization setting.
        writer.name("vital_question")
        nullableListOfStringAdapter.toJson(writer, newObj.vitalQuestion)
        writer.name("symptom_question")
        nullableListOfStringAdapter.toJson(writer, newObj.symptomQuestion)
        writer.name("medication_question")
        nullableListOfStringAdapter.toJson(writer, newObj.medicationQuestion)
        writer.name("lifestyle_question")
        nullableListOfStringAdapter.toJson(writer, newObj.lifestyleQuestion)
        writer.name("activity_question")
        nullableListOfStringAdapter.toJson(writer, newObj.activityQuestion)
        writer.name("other_question")
        nullableListOfStringAdapter.toJson(writer, newObj.otherQuestion)
        writer.name("cause_risk_question")
        nullableListOfStringAdapter.toJson(writer, newObj.causeRiskQuestion)
        writer.name("coping_living_question")
        nullableListOfStringAdapter.toJson(writer, newObj.copingLivingQuestion)
        writer.name("diagnosis_treatment_question")
        nullableListOfStringAdapter.toJson(writer, newObj.diagnosisTreatmentQuestion)

        writer.name("last_updated")
        nullableLongAdapter.toJson(writer, newObj.lastUpdated)
        writer.endObject()
    }
}
