/*
 * Converts GetDoctorsResponse to and from a JSON object whose provider key holds a list of Doctor
 * values. Reading requires the key: an explicit null raises an unexpected-null error and an absent
 * key raises a missing-property error. Each error names the Kotlin property doctors and the JSON
 * name provider. Writing emits only the provider key.
 */
package com.calnovex.patient.models.response

import com.calnovex.core.models.Doctor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

@Suppress("JoinDeclarationAndAssignment")
internal class GetDoctorsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetDoctorsResponse>() {
    private val options: JsonReader.Options
    private val doctorsAdapter: JsonAdapter<List<Doctor>>

    init {
        options = JsonReader.Options.of("provider")
        // Built once for List<Doctor>, so decoding each element is left to the adapter Moshi
        // resolves for Doctor.
        doctorsAdapter = moshi.adapter<List<Doctor>>(
            Types.newParameterizedType(
                List::class.java,
                Doctor::class.java
            ),
            emptySet(),
            "doctors"
        )
    }

    override fun fromJson(reader: JsonReader): GetDoctorsResponse {
        reader.beginObject()
        var doctors: List<Doctor>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> doctors = doctorsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "doctors", "provider",
                        reader
                    )
                -1 -> {
                    // Any key other than provider is consumed, name and value together, so
                    // {"provider": [], "extra": {}} decodes to an empty list.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetDoctorsResponse(
            doctors =
            doctors ?: throw Util.missingProperty("doctors", "provider",
                reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetDoctorsResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        doctorsAdapter.toJson(writer, value.doctors)
        writer.endObject()
    }

    override fun toString() =
        "GeneratedJsonAdapter(GetDoctorsResponse)"
}
