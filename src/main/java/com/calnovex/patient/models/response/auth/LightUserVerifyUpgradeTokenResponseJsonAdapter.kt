/*
 * Serializes and deserializes the upgrade-token verification response with Moshi. Only
 * set_password is required and non-null; the doctor object and both token strings end up null when
 * they are absent or given as JSON null. Doctor parsing is delegated to whatever adapter the Moshi
 * instance supplies for Doctor. Unknown keys are skipped, and toJson writes all four names in the
 * order of the options table.
 */
package com.calnovex.patient.models.response.auth

import com.calnovex.core.models.Doctor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Specialized JsonAdapter for serialization and deserialization of the [LightUserVerifyUpgradeTokenResponse]
 */
class LightUserVerifyUpgradeTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LightUserVerifyUpgradeTokenResponse>() {

    /**
     * The position in this list is what selectName returns, so the when branches in fromJson
     * depend on this exact order.
     */
    private val optionsProperty = JsonReader.Options.of(
        "set_password",
        "doctor",
        "auth",
        "access_token"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "setPassword"
    )
    private val doctorAdapter: JsonAdapter<Doctor?> = moshi.adapter(
        Doctor::class.java,
        emptySet(),
        "doctor"
    )
    /**
     * One adapter serves both auth and access_token, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "auth"
    )

    /**
     * Deserialize require json into an instance of [LightUserVerifyUpgradeTokenResponse]
     *
     * @param reader the JSON reader
     *
     * @return an instance of type [LightUserVerifyUpgradeTokenResponse]
     */
    override fun fromJson(reader: JsonReader): LightUserVerifyUpgradeTokenResponse {
        var setPasswordProperty: Boolean? = null
        var doctorProperty: Doctor? = null
        var authProperty: String? = null
        var accessTokenProperty: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when(reader.selectName(optionsProperty)) {
                0 -> {
                    // A literal JSON null for set_password is rejected here, unlike the other
                    // three fields.
                    setPasswordProperty = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("setPassword",
                            "set_password", reader)
                }
                // A null or absent doctor simply stays null; no presence check follows.
                1 -> doctorProperty = doctorAdapter.fromJson(reader)
                2 -> authProperty = stringAdapter.fromJson(reader)
                3 -> accessTokenProperty = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"doctor":null} with no set_password throws a missing-property error naming
        // both setPassword and set_password.
        return LightUserVerifyUpgradeTokenResponse(
            setPassword = setPasswordProperty ?: throw Util.missingProperty("setPassword",
                "set_password", reader),
            doctor = doctorProperty,
            auth = authProperty,
            accessToken = accessTokenProperty
        )
    }

    /**
     * Serializes an instance of type [LightUserVerifyUpgradeTokenResponse]
     *
     * @param writer the JSON writer
     * @param value the object to serialize into JSON
     */
    override fun toJson(writer: JsonWriter, value: LightUserVerifyUpgradeTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Null fields are passed to their adapters; whether their names appear in the output
            // depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("set_password")
            booleanAdapter.toJson(writer, value.setPassword)
            writer.name("doctor")
            doctorAdapter.toJson(writer, value.doctor)
            writer.name("auth")
            stringAdapter.toJson(writer, value.auth)
            writer.name("access_token")
            stringAdapter.toJson(writer, value.accessToken)
            writer.endObject()
        }
    }

    /**
     * Provide a [String] representation of this class
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(LightUserVerifyUpgradeTokenResponse)"
    }
}
