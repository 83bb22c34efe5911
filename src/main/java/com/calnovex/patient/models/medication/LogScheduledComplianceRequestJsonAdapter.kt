/*
 * Converts a LogScheduledComplianceRequest to and from a JSON object that holds a single
 * "compliance" array. The conversion of each element is handed to a Moshi adapter for
 * List<ScheduledCompliance>. Reading walks the object's keys against the precomputed options,
 * skips keys it does not know, and insists that "compliance" is both present and non-null. Writing
 * always emits that one key.
 */
package com.calnovex.patient.models.medication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LogScheduledComplianceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogScheduledComplianceRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("compliance")
    private val complianceListAdapter: JsonAdapter<List<ScheduledCompliance>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ScheduledCompliance::class.java
            ),
            emptySet(), "compliance"
        )

    override fun fromJson(reader: JsonReader): LogScheduledComplianceRequest {
        reader.beginObject()
        var compliance: List<ScheduledCompliance>? = null
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, so 0 means "compliance" and -1
            // means any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown key and its value must both be consumed so that the next hasNext
                    // call starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null here throws instead of being stored. If the key appears
                // twice, the later value replaces the earlier one.
                0 -> compliance =
                    complianceListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "compliance",
                        "compliance",
                        reader
                    )
            }
        }
        reader.endObject()
        // This check runs only after the whole object is consumed, so a body without a
        // "compliance" key fails here rather than producing an empty request.
        if (compliance == null) {
            throw Util.missingProperty("compliance", "compliance", reader)
        }
        return LogScheduledComplianceRequest(compliance = compliance)
    }

    override fun toJson(writer: JsonWriter, value: LogScheduledComplianceRequest?) {
        // The adapter itself rejects a null request; nullable writing has to go through a nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("compliance")
        complianceListAdapter.toJson(writer, value.compliance)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LogScheduledComplianceRequest)"
    }
}
