/*
 * Maps the login response to and from JSON with Moshi. fromJson fills five nullable locals using a
 * name-index table and rejects an explicit null for auth or access_token immediately. After the
 * object ends, it throws a missing-property error if either of those was never given; device, mfa
 * and user stay null when absent or null. toJson writes all five names in table order and refuses
 * a null value.
 */
package com.calnovex.patient.models.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Specialized JsonAdapter for serialization and deserialization of the [LoginResponse]
 */
class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {

    /**
     * Positions 0 to 4 here are the cases matched in fromJson; reordering one requires reordering
     * the other.
     */
    private val optionsProperty = JsonReader.Options.of("auth", "access_token",
        "device", "mfa", "user")
    /**
     * Shared by auth and access_token; a JSON null can still come back as null, so fromJson checks
     * each result explicitly.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "auth")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "device")
    /**
     * javaObjectType asks for the boxed Boolean so the property can hold null, e.g. "mfa": null
     * yields mfa = null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mfa")

    /**
     * Deserialize required json into an instance of [LoginResponse]
     *
     * @param reader the JSON reader
     *
     * @return [LoginResponse]
     */
    override fun fromJson(reader: JsonReader): LoginResponse {
        var authProperty: String? = null
        var accessTokenProperty: String? = null
        var deviceProperty: String? = null
        var mfaProperty: Boolean? = null
        var userProperty: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(optionsProperty)) {
                0 -> {
                    authProperty = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("auth",
                            "auth", reader)
                }
                1 -> {
                    accessTokenProperty = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accessToken",
                            "access_token", reader)
                }
                // device and user share one nullable adapter and need no presence check
                // afterwards.
                2 -> deviceProperty = nullableStringAdapter.fromJson(reader)
                3 -> mfaProperty = nullableBooleanAdapter.fromJson(reader)
                4 -> userProperty = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in declaration order, so when both are missing the error
        // names auth.
        return LoginResponse(
            auth = authProperty ?: throw Util.missingProperty("auth",
                "auth", reader),
            accessToken = accessTokenProperty ?: throw Util.missingProperty(
                "accessToken", "access_token", reader),
            device = deviceProperty,
            mfa = mfaProperty,
            user = userProperty
        )
    }

    /**
     * Serializes an instance of [LoginResponse] into json
     *
     * @param writer the Json writer
     * @param value the instance of [LoginResponse] to serialize
     */
    override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        } else {
            // Fields are written in declaration order; nulls are handed to their adapters and may
            // be dropped along with their names, depending on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("auth")
            stringAdapter.toJson(writer, value.auth)
            writer.name("access_token")
            stringAdapter.toJson(writer, value.accessToken)
            writer.name("device")
            nullableStringAdapter.toJson(writer, value.device)
            writer.name("mfa")
            nullableBooleanAdapter.toJson(writer, value.mfa)
            writer.name("user")
            nullableStringAdapter.toJson(writer, value.user)
            writer.endObject()
        }
    }

    /**
     * Return a [String] representation of this class
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginResponse)"
    }
}
