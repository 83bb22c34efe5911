/*
 * Converts MedicationCompliance to and from a JSON object with the keys "medication" and
 * "compliance". Each value is passed to its own Moshi adapter: one for Medication and one for
 * List<Compliance>. While reading, "medication" is required and must be non-null, but "compliance"
 * may be absent or null. Unknown keys are skipped.
 */
package com.calnovex.patient.models.medication

import app.adherence.Compliance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MedicationComplianceJsonAdapter(moshi: Moshi) : JsonAdapter<MedicationCompliance>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("medication", "compliance")
    private val medicationAdapter: JsonAdapter<Medication> =
        moshi.adapter(Medication::class.java, emptySet(), "medication")
    private val complianceListAdapter: JsonAdapter<List<Compliance>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Compliance::class.java),
            emptySet(),
            "compliance"
        )

    override fun fromJson(reader: JsonReader): MedicationCompliance {
        reader.beginObject()
        var medication: Medication? = null
        var compliance: List<Compliance>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null medication throws at once, separately from the missing-key
                    // check that runs after the loop.
                    medication = medicationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("medication", "medication", reader)
                }
                1 -> {
                    // A null read here is kept as null. If the key never appears, compliance also
                    // stays null.
                    compliance = complianceListAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // This check sees null only when the "medication" key was absent, because an explicit null
        // has already thrown.
        if (medication == null) {
            throw Util.missingProperty("medication", "medication", reader)
        }
        return MedicationCompliance(
            medication = medication,
            compliance = compliance
        )
    }

    override fun toJson(writer: JsonWriter, value: MedicationCompliance?) {
        // A null MedicationCompliance is rejected; callers that need nullable output must wrap the
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("medication")
        medicationAdapter.toJson(writer, value.medication)
        writer.name("compliance")
        complianceListAdapter.toJson(writer, value.compliance)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MedicationCompliance)"
    }
}
