/*
 * Converts the registration-initiation response to and from JSON with Moshi, requiring both
 * "email" and "light". fromJson reads each known name into a nullable local and skips unknown
 * ones. Only after the object closes does it check that both fields were present, so a missing
 * field fails with a missing-property error while an explicit null fails earlier with an
 * unexpected-null error. toJson writes both fields in a fixed order and rejects a null value
 * instead of emitting JSON null.
 */
package com.calnovex.patient.models.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Specialized JsonAdapter for serialization and deserialization of [InitiateRegisterResponse]
 */
class InitiateRegisterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InitiateRegisterResponse>() {

    private val optionsProperty = JsonReader.Options.of("email", "light")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "light"
    )

    /**
     * Deserialize the json into an instance of [InitiateRegisterResponse]
     *
     * @param reader the Json reader
     *
     * @return an instance of [InitiateRegisterResponse]
     */
    override fun fromJson(reader: JsonReader): InitiateRegisterResponse {
        var emailProperty: String? = null
        // Null here means "not seen yet", which is why light has no default and its absence throws
        // below.
        var lightProperty: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value.
            when(reader.selectName(optionsProperty)) {
                0 -> {
                    emailProperty = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email",
                            "email", reader)
                }
                1 -> {
                    lightProperty = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("light",
                            "light", reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped to keep the reader positioned on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return InitiateRegisterResponse(
            email = emailProperty
                ?: throw Util.missingProperty("email",
                    "email",
                    reader),
            light = lightProperty
                ?: throw Util.missingProperty("light",
                    "light",
                    reader)
        )
    }


    /**
     * Serializes an instance of [InitiateRegisterResponse]
     */
    override fun toJson(writer: JsonWriter, value: InitiateRegisterResponse?) {
        if (value == null) {
            // Callers that need null support get it by wrapping this adapter with nullSafe(),
            // which handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("email")
            stringAdapter.toJson(writer, value.email)
            writer.name("light")
            booleanAdapter.toJson(writer, value.light)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InitiateRegisterResponse)"
    }
}
